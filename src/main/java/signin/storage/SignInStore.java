package signin.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;

/**
 * Object used for reading auth signin from SharedPreferences.
 *
 */
public class SignInStore {

  /**
   * Process-wide singleton, created lazily under instanceLock.
   */
  private static SignInStore instance;

  private static final Lock instanceLock = new ReentrantLock();

  private final Lock prefsLock = new ReentrantLock();

  private final SharedPreferences prefs;

  SignInStore(Context context) {
    prefs = context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
  }

  public static SignInStore getInstance(Context context) {
    Preconditions.checkNotNull(context);
    instanceLock.lock();
    try {
      if (instance == null) {
        // Uses the application context so the singleton keeps no activity alive; the first
        // caller's context is the one kept.
        instance = new SignInStore(context.getApplicationContext());
      }
      return instance;
    } finally {
      instanceLock.unlock();
    }
  }

  /**
   * Helper method for building a key.
   *
   * @param prefName The name of the SharedPref for which a key will be built.
   * @param prefKey The key to use for the second half of the key.
   * @return A key String which uses both the name and the key param.
   */
  private static final String buildKey(String prefName, String prefKey) {
    // e.g. buildKey("googleSignInAccount", "123") gives "googleSignInAccount:123".
    return prefName + ":" + prefKey;
  }

  /**
   * Two-step lookup: first the default account id, then the JSON stored under the combined key.
   * Returns null if either value is missing or the JSON fails to parse.
   */
  public GoogleSignInAccount getSavedAccount() {
    String userId = getStoredString("defaultGoogleSignInAccount");
    GoogleSignInAccount account;
    if (TextUtils.isEmpty(userId)) {
      account = null;
    } else {
      String jsonAccount = getStoredString(buildKey("googleSignInAccount", userId));
      if (jsonAccount == null) {
        account = null;
      } else {
        try {
          account = GoogleSignInAccount.fromJsonString(jsonAccount);
        } catch (JSONException e) {
          account = null;
        }
      }
    }

    return account;
  }

  protected final String getStoredString(String key) {
    // prefsLock makes reads through this instance run one at a time.
    prefsLock.lock();
    try {
      return prefs.getString(key, null);
    } finally {
      prefsLock.unlock();
    }
  }

}
