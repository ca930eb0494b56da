/*
 * Checks the auth internals under Robolectric: UserManager storing the current user per instance
 * and moving a legacy entry, TokenNotifier posting changes to listeners on the main thread, and
 * credentials filling sign-in and link requests. Checks build new UserManager objects so that
 * values come from storage rather than memory. stored reads that storage directly to show what was
 * actually written.
 */
package com.huawei.agconnect.auth.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.huawei.agconnect.AGConnectInstance;
import com.huawei.agconnect.auth.internal.credential.BaseAuthCredential;
import com.huawei.agconnect.auth.internal.credential.PasswordCredential;
import com.huawei.agconnect.auth.internal.credential.VerifyCodeCredential;
import com.huawei.agconnect.auth.internal.server.request.LinkRequest;
import com.huawei.agconnect.auth.internal.server.request.SignInRequest;
import com.huawei.agconnect.auth.internal.token.TokenNotifier;
import com.huawei.agconnect.auth.internal.token.UserManager;
import com.huawei.agconnect.auth.internal.user.AGConnectDefaultUser;
import com.huawei.agconnect.common.api.AgcCrypto;
import com.huawei.agconnect.core.service.auth.OnTokenListener;
import com.huawei.agconnect.core.service.auth.TokenSnapshot;
import com.huawei.agconnect.datastore.core.SharedPrefUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

@RunWith(RobolectricTestRunner.class)
public class AuthInternalsTest {
    /**
     * The preferences file that stored reads, so the checks can see the entries behind UserManager
     * directly.
     */
    private static final String FILE = "com.huawei.agconnect.auth";
    private final AGConnectInstance instance = AGConnectInstance.getInstance();

    private Object stored(String key) {
        return SharedPrefUtil.getInstance().get(FILE, key, AGConnectDefaultUser.class, null, AgcCrypto.class);
    }

    @Test
    public void userIsRestoredPerInstanceAndNullClearsIt() {
        // A second manager reads back "u1", so the user reached storage and did not only sit in
        // the first manager's memory.
        new UserManager(instance).setCurrentUser(new AGConnectDefaultUser("u1"));
        assertEquals("u1", new UserManager(instance).getCurrentUser().getUid());

        new UserManager(instance).setCurrentUser(null);
        // Setting null removes the stored entry under the instance key, not just the cached user.
        assertNull(new UserManager(instance).getCurrentUser());
        assertNull(stored("CurrentUser_DEFAULT_INSTANCE"));
    }

    @Test
    public void legacyUserOfTheDefaultInstanceMovesToItsKey() {
        // An entry under the bare "CurrentUser" key; reading it through a manager must move it to
        // the default instance's key and delete the old one.
        SharedPrefUtil.getInstance().put(FILE, "CurrentUser", AGConnectDefaultUser.class,
                new AGConnectDefaultUser("legacy"), AgcCrypto.class);
        assertEquals("legacy", new UserManager(instance).getCurrentUser().getUid());
        assertNull(stored("CurrentUser"));
        assertEquals("legacy", ((AGConnectDefaultUser) stored("CurrentUser_DEFAULT_INSTANCE")).getUid());
    }

    @Test
    public void listenersHearAChangedUidOnTheMainThreadInOrder() {
        List<String> heard = new ArrayList<>();
        OnTokenListener first = s -> heard.add("first " + s.getState() + " " + s.getUid());
        OnTokenListener second = s -> heard.add("second " + s.getUid());
        TokenNotifier.getInstance().addListener(first);
        TokenNotifier.getInstance().addListener(second);
        UserManager manager = new UserManager(instance);
        manager.setCurrentUserWithState(new AGConnectDefaultUser("u2"), TokenSnapshot.State.SIGNED_IN);
        // Notifications are posted to the main looper, so nothing is heard until the looper runs.
        assertTrue(heard.isEmpty());
        ShadowLooper.idleMainLooper();
        // The same uid and state again; the expected list has no third entry, so an unchanged uid
        // notifies no one.
        manager.setCurrentUserWithState(new AGConnectDefaultUser("u2"), TokenSnapshot.State.SIGNED_IN);
        ShadowLooper.idleMainLooper();
        // Removed before asserting, so a failed assertion cannot leave these listeners on the
        // shared notifier for later tests.
        TokenNotifier.getInstance().removeListener(first);
        TokenNotifier.getInstance().removeListener(second);
        // The listener added first is heard first.
        assertEquals(List.of("first SIGNED_IN u2", "second u2"), heard);
    }

    @Test
    public void credentialsFillBothRequestKinds() throws Exception {
        // Seals "token-1" in the layout TokenDecryptor reads: a 12-byte IV followed by the AES-GCM
        // output.
        byte[] key = new byte[16];
        byte[] iv = new byte[12];
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv));
        byte[] sealed = cipher.doFinal("token-1".getBytes(StandardCharsets.UTF_8));
        // 7 text bytes seal to 7 + 16 tag bytes = 23; with the 12-byte IV that makes 35, the 28 +
        // 7 allocated.
        String encrypted = Base64.encodeToString(
                ByteBuffer.allocate(28 + 7).put(iv).put(sealed).array(), Base64.NO_WRAP);

        BaseAuthCredential[] credentials = {
            new PasswordCredential(encrypted, Base64.encodeToString(key, Base64.NO_WRAP), "pw", "123"),
            new VerifyCodeCredential("token-2", "pw", "456")};
        String[] tokens = {"token-1", "token-2"};
        for (int i = 0; i < 2; i++) {
            // Each credential fills both a plain sign-in request and a link request.
            for (SignInRequest request : new SignInRequest[] {new SignInRequest(), new LinkRequest()}) {
                if (request instanceof LinkRequest) {
                    // The cast picks the LinkRequest overload of fillRequest at compile time;
                    // without it, the SignInRequest overload would run for both.
                    credentials[i].fillRequest((LinkRequest) request);
                } else {
                    credentials[i].fillRequest(request);
                }
                // Provider 11 is the password credential and 12 the verify-code one; the first
                // token must come out decrypted, and the second is passed through as given.
                assertEquals(11 + i, request.getProvider());
                assertEquals(credentials[i].getProvider(), request.getProvider());
                assertEquals(tokens[i], request.getToken());
                JSONObject extra = new JSONObject(request.getExtraData());
                assertEquals("pw", extra.getString("password"));
                assertEquals(i == 0 ? "123" : "456", extra.getString("verifyCode"));
            }
        }
    }
}
