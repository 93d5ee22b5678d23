/*
 * Hands back the ConfigClient that ConfigModule builds from the given ServiceFactory, and throws
 * if that provider returns null instead of passing the null on.
 */
package com.snap.corekit.internal;

import com.snap.corekit.config.ConfigClient;
import com.snap.corekit.networking.ServiceFactory;

import di.InstanceSource;

public abstract class ConfigProviderFactory implements InstanceSource {
    public static ConfigClient createConfig(ServiceFactory serviceFactory) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(ConfigModule.createConfigClient(serviceFactory));
    }
}
