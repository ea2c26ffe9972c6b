/*
 * Supplies the app-wide LocalFileUtils and AppApiManager, each built with its no-argument
 * constructor.
 */
package com.selleno.aventon.di;

import com.selleno.aventon.base.common.utils.LocalFileUtils;
import com.selleno.aventon.network.AppApiManager;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public abstract class ApplicationModule  {

    @Provides
    @Singleton
    static LocalFileUtils localFileUtils() {
        return new LocalFileUtils();
    }
    @Provides
    @Singleton
    static AppApiManager apiManager() {
        return new AppApiManager();
    }
}
