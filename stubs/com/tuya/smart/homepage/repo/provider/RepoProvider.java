// Stand-in for the Tuya SDK (not served here): makes a device repository.
package com.tuya.smart.homepage.repo.provider;
import android.content.Context;

import androidx.annotation.NonNull;

import com.tuya.smart.homepage.repo.api.IDevListRepo;

public interface RepoProvider {
    IDevListRepo provide(@NonNull Context context);
}
