/*
 * Holds typed references to the views of the activity_debug layout, so callers use fields instead
 * of looking each view up by id. Both inflate methods inflate that layout and pass its root to
 * bind. bind searches the tree for twenty-eight child ids in a fixed order, casts each match to
 * its declared type and hands them, with the root, to the private constructor. If any id is
 * absent, bind throws before an instance exists, so every field of a returned binding is set and
 * none is null.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.weparty.R;
import com.lanlatix.weparty.commonui.widget.CommonButton;
import com.lanlatix.weparty.commonui.widget.CommonTopBar;

public final class ActivityDebugBinding implements androidx.viewbinding.ViewBinding {

    /**
     * Top of the tree: the same object bind received, cast to ScrollView, and the value getRoot
     * returns.
     */
    @NonNull
    public final ScrollView root;

    @NonNull
    public final TextView accountText;

    @NonNull
    public final EditText fbAccount;

    @NonNull
    public final EditText httpUrl;

    /**
     * line1 and line2 are kept as plain View, so bind does no cast for them and accepts a view of
     * any class with those ids.
     */
    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    @NonNull
    public final EditText logUidEt;

    @NonNull
    public final Button logoutButton;

    @NonNull
    public final Button reluanchButton;

    @NonNull
    public final Button reportLogButton;

    @NonNull
    public final Button saveButton;

    @NonNull
    public final TextView showEnvironment;

    @NonNull
    public final EditText socketUrl;

    @NonNull
    public final ConstraintLayout switchEnvironment;

    @NonNull
    public final ConstraintLayout switchTestAccount;

    @NonNull
    public final ImageView switchTestArrow;

    @NonNull
    public final SwitchCompat testCheckSwitch;

    @NonNull
    public final CommonTopBar topBar;

    @NonNull
    public final AppCompatTextView userInfo;

    @NonNull
    public final LinearLayoutCompat webChangeRegion;

    @NonNull
    public final CommonButton webChangeRegionButton;

    @NonNull
    public final EditText webChangeRegionEd;

    @NonNull
    public final CommonButton webGoButton;

    @NonNull
    public final EditText webHttpUrl;

    @NonNull
    public final LinearLayoutCompat webTestCl;

    @NonNull
    public final EditText webUrlEd;

    @NonNull
    public final CommonButton webWhiteHostAddBtn;

    @NonNull
    public final LinearLayoutCompat webWhiteHostCl;

    @NonNull
    public final EditText webWhiteHostEd;

    private ActivityDebugBinding(
            @NonNull ScrollView root,
            @NonNull TextView accountText,
            @NonNull EditText fbAccount,
            @NonNull EditText httpUrl,
            @NonNull View line1,
            @NonNull View line2,
            @NonNull EditText logUidEt,
            @NonNull Button logoutButton,
            @NonNull Button reluanchButton,
            @NonNull Button reportLogButton,
            @NonNull Button saveButton,
            @NonNull TextView showEnvironment,
            @NonNull EditText socketUrl,
            @NonNull ConstraintLayout switchEnvironment,
            @NonNull ConstraintLayout switchTestAccount,
            @NonNull ImageView switchTestArrow,
            @NonNull SwitchCompat testCheckSwitch,
            @NonNull CommonTopBar topBar,
            @NonNull AppCompatTextView userInfo,
            @NonNull LinearLayoutCompat webChangeRegion,
            @NonNull CommonButton webChangeRegionButton,
            @NonNull EditText webChangeRegionEd,
            @NonNull CommonButton webGoButton,
            @NonNull EditText webHttpUrl,
            @NonNull LinearLayoutCompat webTestCl,
            @NonNull EditText webUrlEd,
            @NonNull CommonButton webWhiteHostAddBtn,
            @NonNull LinearLayoutCompat webWhiteHostCl,
            @NonNull EditText webWhiteHostEd
    ) {
        this.root = root;
        this.accountText = accountText;
        this.fbAccount = fbAccount;
        this.httpUrl = httpUrl;
        this.line1 = line1;
        this.line2 = line2;
        this.logUidEt = logUidEt;
        this.logoutButton = logoutButton;
        this.reluanchButton = reluanchButton;
        this.reportLogButton = reportLogButton;
        this.saveButton = saveButton;
        this.showEnvironment = showEnvironment;
        this.socketUrl = socketUrl;
        this.switchEnvironment = switchEnvironment;
        this.switchTestAccount = switchTestAccount;
        this.switchTestArrow = switchTestArrow;
        this.testCheckSwitch = testCheckSwitch;
        this.topBar = topBar;
        this.userInfo = userInfo;
        this.webChangeRegion = webChangeRegion;
        this.webChangeRegionButton = webChangeRegionButton;
        this.webChangeRegionEd = webChangeRegionEd;
        this.webGoButton = webGoButton;
        this.webHttpUrl = webHttpUrl;
        this.webTestCl = webTestCl;
        this.webUrlEd = webUrlEd;
        this.webWhiteHostAddBtn = webWhiteHostAddBtn;
        this.webWhiteHostCl = webWhiteHostCl;
        this.webWhiteHostEd = webWhiteHostEd;
    }

    /**
     * Narrows the View return type of the ViewBinding interface to ScrollView, so callers can use
     * scroll methods without casting.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return root;
    }

    /**
     * Works on a tree that already exists, whether it came from inflate or was inflated elsewhere;
     * it never inflates anything itself. The result is either a binding with all fields filled or
     * an exception, never a partial binding or null.
     */
    @NonNull
    public static ActivityDebugBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so its value is still readable after a break. Each
        // lookup writes it before searching, so after a break it holds the id that was not found.
        int id;
        // Leaves the block holding the id of the first view that is missing.
        missingId:
        {
            id = R.id.account_text;
            // findChildViewById searches only below rootView, never rootView itself. If a view
            // with this id is found but is not a TextView, the cast throws ClassCastException
            // instead of reaching the null check.
            TextView accountText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (accountText == null) {
                break missingId;
            }

            id = R.id.fb_account;
            EditText fbAccount = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (fbAccount == null) {
                break missingId;
            }

            id = R.id.http_url;
            EditText httpUrl = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (httpUrl == null) {
                break missingId;
            }

            id = R.id.line1;
            // No cast here, so only a missing view can fail this step.
            View line1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.line2;
            View line2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.log_uid_et;
            EditText logUidEt = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (logUidEt == null) {
                break missingId;
            }

            id = R.id.logout_btn;
            Button logoutButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (logoutButton == null) {
                break missingId;
            }

            id = R.id.reluanch_btn;
            Button reluanchButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (reluanchButton == null) {
                break missingId;
            }

            id = R.id.report_log_btn;
            Button reportLogButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (reportLogButton == null) {
                break missingId;
            }

            id = R.id.save_btn;
            Button saveButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.showEnvironment;
            TextView showEnvironment = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (showEnvironment == null) {
                break missingId;
            }

            id = R.id.socket_url;
            EditText socketUrl = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (socketUrl == null) {
                break missingId;
            }

            id = R.id.switch_environment;
            ConstraintLayout switchEnvironment = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (switchEnvironment == null) {
                break missingId;
            }

            id = R.id.switch_test_account;
            ConstraintLayout switchTestAccount = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (switchTestAccount == null) {
                break missingId;
            }

            id = R.id.switch_test_arrow;
            ImageView switchTestArrow = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (switchTestArrow == null) {
                break missingId;
            }

            id = R.id.testCheckSwitch;
            SwitchCompat testCheckSwitch = (SwitchCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (testCheckSwitch == null) {
                break missingId;
            }

            id = R.id.top_bar;
            // The cast only checks the class, so a view with this id that is a different widget
            // fails here with ClassCastException, not with the missing-view message.
            CommonTopBar topBar = (CommonTopBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.user_info;
            AppCompatTextView userInfo = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (userInfo == null) {
                break missingId;
            }

            id = R.id.web_change_region;
            LinearLayoutCompat webChangeRegion = (LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (webChangeRegion == null) {
                break missingId;
            }

            id = R.id.web_change_region_button;
            CommonButton webChangeRegionButton = (CommonButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (webChangeRegionButton == null) {
                break missingId;
            }

            id = R.id.web_change_region_ed;
            EditText webChangeRegionEd = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (webChangeRegionEd == null) {
                break missingId;
            }

            id = R.id.web_go_btn;
            CommonButton webGoButton = (CommonButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (webGoButton == null) {
                break missingId;
            }

            id = R.id.web_http_url;
            EditText webHttpUrl = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (webHttpUrl == null) {
                break missingId;
            }

            id = R.id.web_test_cl;
            LinearLayoutCompat webTestCl = (LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (webTestCl == null) {
                break missingId;
            }

            id = R.id.web_url_ed;
            EditText webUrlEd = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (webUrlEd == null) {
                break missingId;
            }

            id = R.id.web_white_host_add_btn;
            CommonButton webWhiteHostAddBtn = (CommonButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (webWhiteHostAddBtn == null) {
                break missingId;
            }

            id = R.id.web_white_host_cl;
            LinearLayoutCompat webWhiteHostCl = (LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (webWhiteHostCl == null) {
                break missingId;
            }

            id = R.id.web_white_host_ed;
            EditText webWhiteHostEd = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (webWhiteHostEd == null) {
                break missingId;
            }

            // The root is cast only after all 28 lookups succeed, so a root that is not a
            // ScrollView throws ClassCastException here. The arguments must follow the
            // constructor's parameter order exactly. Many of them share a type, such as the
            // EditText and CommonButton fields, so swapping two of them still compiles but puts
            // views in the wrong fields.
            return new ActivityDebugBinding((ScrollView) rootView, accountText, fbAccount, httpUrl,
                    line1, line2, logUidEt, logoutButton, reluanchButton, reportLogButton,
                    saveButton, showEnvironment, socketUrl, switchEnvironment, switchTestAccount,
                    switchTestArrow, testCheckSwitch, topBar, userInfo, webChangeRegion,
                    webChangeRegionButton, webChangeRegionEd, webGoButton, webHttpUrl, webTestCl,
                    webUrlEd, webWhiteHostAddBtn, webWhiteHostCl, webWhiteHostEd);
        }
        // Turns the numeric id into its resource name in package:type/entry form. For example, if
        // every view before web_go_btn is found but web_go_btn is absent, the message ends with
        // id/web_go_btn.
        String missingId = rootView.getResources().getResourceName(id);
        // Signals the failure as NullPointerException, so a caller that wants to recover from a
        // layout without a required view must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater has no container to resolve the root's layout_ attributes
        // against, and the new tree is not attached anywhere.
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false.
     */
    @NonNull
    public static ActivityDebugBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Always inflates with attach set to false. When attaching, LayoutInflater returns the
        // parent rather than the layout root, and bind would then search and cast the wrong view.
        // The parent is still passed so that the root's layout parameters are built for that
        // container.
        View root = inflater.inflate(R.layout.activity_debug, parent, false);
        if (attachToParent) {
            // Adding the view by hand after inflation keeps root pointing at the layout itself. If
            // attachToParent is true and parent is null, this throws NullPointerException before
            // bind runs.
            parent.addView(root);
        }
        return bind(root);
    }
}
