// Stand-in for the HUAWEI ID sign-in service: there is no account here, so a silent sign-in
// always answers "not signed in".
package com.huawei.hms.support.hwid.service;

import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.TaskCompletionSource;

public class HuaweiIdAuthService {
    /** The status code of a sign-in that finds no signed-in account. */
    public static final int NOT_SIGNED_IN = 2001;

    public Task<AuthHuaweiId> silentSignIn() {
        TaskCompletionSource<AuthHuaweiId> source = new TaskCompletionSource<>();
        // Always fails; the real service succeeds once authorized.
        source.setException(new ApiException(NOT_SIGNED_IN, "not signed in"));
        return source.getTask();
    }
}
