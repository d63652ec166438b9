package com.ys.arowana;

/**
 * Has no fields or methods; nothing reads it.
 */
public class DataBindingTriggerClass {
}
