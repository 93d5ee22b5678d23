/*
 * Builds ServerEvent messages for login analytics: an app-open event, an auth-start event and an
 * auth-complete event. Each method nests builders from the innermost payload outward and sets only
 * event_data on the outer ServerEvent, so sequence id and OS fields stay unset here. The client id
 * given at construction tags only the app-open event. The two auth events instead take their
 * shared base fields from kitEventBaseProvider, which is asked for a new base on every call.
 */
package com.snap.corekit.internal;

import com.snap.corekit.metrics.models.KitAppApplicationEvent;
import com.snap.corekit.metrics.models.KitAppApplicationOpen;
import com.snap.corekit.metrics.models.KitDeepLinkSourceType;
import com.snap.corekit.metrics.models.LoginKitAuthComplete;
import com.snap.corekit.metrics.models.LoginKitAuthStart;
import com.snap.corekit.metrics.models.LoginKitEventBase;
import com.snap.corekit.metrics.models.ServerEvent;
import com.snap.corekit.metrics.models.ServerEventData;
import com.snap.corekit.models.SnapKitFeatureOptions;

import kitevents.KitEventBaseFactory;

public final class LoginKitEventFactory {
    public final KitEventBaseFactory kitEventBaseProvider;
    public final String clientId;

    public LoginKitEventFactory(KitEventBaseFactory kitEventBaseProvider, String str) {
        this.kitEventBaseProvider = kitEventBaseProvider;
        this.clientId = str;
    }

    /**
     * str becomes native_game_install_id and j becomes kit_app_open_ts. first_open_since_install
     * is always false, and the deep-link source is fixed to the login-kit type whatever the caller
     * passes.
     */
    public final ServerEvent createKitAppOpenEvent(String str, long j) {
        return new ServerEvent.Builder().event_data(new ServerEventData.Builder().kit_app_application_open(new KitAppApplicationOpen.Builder().kit_application_base_event(new KitAppApplicationEvent.Builder().oauth_client_id(this.clientId).app_version("3.0.0").first_open_since_install(Boolean.valueOf(false)).native_game_install_id(str).build()).kit_app_open_ts(j).deep_link_source_type(KitDeepLinkSourceType.KIT_APP_OPEN_LOGIN_KIT).build()).build()).build();
    }

    /**
     * z records is_success. z2 fills the same base flag that createAuthStartEvent takes as z.
     */
    public final ServerEvent createAuthCompleteEvent(boolean z, boolean z2) {
        return new ServerEvent.Builder().event_data(new ServerEventData.Builder().login_kit_auth_complete(new LoginKitAuthComplete.Builder().log_kit_event_base(new LoginKitEventBase.Builder().kit_event_base(this.kitEventBaseProvider.createKitEventBase()).is_for_firebase_authentication(Boolean.valueOf(z2)).build()).is_success(Boolean.valueOf(z)).build()).build()).build();
    }

    /**
     * The requested-features string is "PROFILE_LINK" only when profileLinkEnabled is true;
     * otherwise null is passed to the builder.
     */
    public final ServerEvent createAuthStartEvent(SnapKitFeatureOptions snapKitFeatureOptions, boolean z) {
        return new ServerEvent.Builder().event_data(new ServerEventData.Builder().login_kit_auth_start(new LoginKitAuthStart.Builder().log_kit_event_base(new LoginKitEventBase.Builder().kit_event_base(this.kitEventBaseProvider.createKitEventBase()).is_for_firebase_authentication(Boolean.valueOf(z)).build()).features_requested_string_list(snapKitFeatureOptions.profileLinkEnabled ? "PROFILE_LINK" : null).build()).build()).build();
    }
}
