/*
 * Supplies the home device-list repository from a singleton provider. provide rejects a null
 * context through Preconditions and otherwise ignores the context, returning the HomeDevListRepo
 * singleton.
 */
package com.tuya.smart.homepage.repo.provider;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.util.Preconditions;

import com.tuya.smart.homepage.repo.api.IDevListRepo;
import com.tuya.smart.homepage.repo.api.impl.HomeDevListRepo;

public class HomeDevListRepoProvider implements RepoProvider {

    @Override
    @SuppressLint("RestrictedApi")
    public IDevListRepo provide(@NonNull Context context) {
        Preconditions.checkNotNull(context);
        return HomeDevListRepo.getInstance();
    }

    private HomeDevListRepoProvider() {}

    public static HomeDevListRepoProvider getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Holder idiom: INSTANCE is created when getInstance first touches Holder, and the JVM's class
     * initialization makes that creation thread-safe.
     */
    private static final class Holder {
        private static final HomeDevListRepoProvider INSTANCE = new HomeDevListRepoProvider();
    }
}
