/*
 * Opens three activities through Robolectric and adds three fragments to one bare FragmentActivity
 * host, then checks that each screen's data binding exists and holds the views named in its
 * layout. The two binding helpers recover the binding from the root view the screen inflated, so
 * the tests never touch the screens' own fields. Beyond presence checks, the fragment test expects
 * four rows in the registered list and a SponsorSupportActivity start when participate-in is
 * tapped.
 */
package com.ys.arowana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ys.arowana.databinding.ActivityAuthenticateBinding;
import com.ys.arowana.databinding.ActivityBidDetailBinding;
import com.ys.arowana.databinding.ActivitySettingBinding;
import com.ys.arowana.databinding.FragmentManageBinding;
import com.ys.arowana.databinding.FragmentMyRegisteredBinding;
import com.ys.arowana.databinding.FragmentSupplierCompletedBinding;
import com.ys.arowana.ui.activity.AuthenticateActivity;
import com.ys.arowana.ui.activity.BidDetailActivity;
import com.ys.arowana.ui.activity.SettingActivity;
import com.ys.arowana.ui.activity.SponsorSupportActivity;
import com.ys.arowana.ui.fragment.ManageFragment;
import com.ys.arowana.ui.fragment.MyRegisteredFragment;
import com.ys.arowana.ui.fragment.SupplierCompletedFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The screens whose job is to show their layout open with it and its bound views. */
@RunWith(RobolectricTestRunner.class)
public class LayoutOnlyScreensTest {

    @Test
    public void layoutOnlyActivitiesOpenWithTheirBindings() {
        // Each activity is built with setup(), which runs it through create, start and resume, so
        // its layout is inflated before the binding is read.
        ActivityBidDetailBinding bid = binding(Robolectric.buildActivity(BidDetailActivity.class).setup().get());
        assertNotNull(bid.bidDetailBanner);
        assertNotNull(bid.rightNowBid);
        ActivitySettingBinding setting = binding(Robolectric.buildActivity(SettingActivity.class).setup().get());
        assertNotNull(setting.commonText);
        ActivityAuthenticateBinding authenticate = binding(Robolectric.buildActivity(AuthenticateActivity.class).setup().get());
        assertNotNull(authenticate.nextStep);
        assertNotNull(authenticate.vpSupplierAuth);
    }

    @Test
    public void layoutOnlyFragmentsOpenWithTheirBindings() {
        // All three fragments are added to the content frame of this one host, one after another,
        // and earlier ones stay attached.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentManageBinding manage = binding(host, new ManageFragment());
        assertNotNull(manage.commonText);
        FragmentMyRegisteredBinding registered = binding(host, new MyRegisteredFragment());
        // The adapter must already hold exactly four rows as soon as the add commits, with no
        // waiting on the main looper.
        assertEquals(4, registered.rvMyRegistered.getAdapter().getItemCount());
        FragmentSupplierCompletedBinding completed = binding(host, new SupplierCompletedFragment());
        completed.participateIn.performClick();
        // The start is read from the host's shadow because the fragment starts activities through
        // the activity it is attached to.
        assertEquals(SponsorSupportActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    private static <T extends androidx.databinding.ViewDataBinding> T binding(Activity activity) {
        // android.R.id.content is the frame that setContentView fills, so its first child is the
        // layout root; getBinding returns null when that root was not inflated through data
        // binding, and the caller's assertNotNull on a field would then throw a
        // NullPointerException.
        View root = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        return DataBindingUtil.getBinding(root);
    }

    private static <T extends androidx.databinding.ViewDataBinding> T binding(FragmentActivity host, Fragment fragment) {
        // commitNow runs the add synchronously, so the fragment's view exists when requireView is
        // called on the next line; a plain commit would leave it pending and requireView would
        // throw IllegalStateException.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return DataBindingUtil.getBinding(fragment.requireView());
    }
}
