package com.ys.arowana;

/**
 * Has no fields or methods; nothing in these files reads it.
 */
public class DataBindingTriggerClass {
}
