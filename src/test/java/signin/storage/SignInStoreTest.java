/*
 * Tests SignInStore reading a saved sign-in account from the "com.google.android.gms.signin"
 * shared preferences. The store helper writes the default account id, and the account JSON under a
 * key built from that id. A well-formed entry yields an account, while no entry or cut-off JSON
 * yields null, and getInstance refuses a null context.
 */
package signin.storage;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// getInstance keeps its first store across tests, so only one test uses it with a context.
@RunWith(RobolectricTestRunner.class)
public class SignInStoreTest {

  private final Application app = RuntimeEnvironment.getApplication();

  private void store(String id, String json) {
    // Both values go in one edit with one commit, and the JSON key is "googleSignInAccount:"
    // followed by the id.
    SharedPreferences.Editor editor = app.getSharedPreferences("com.google.android.gms.signin", 0).edit();
    editor.putString("defaultGoogleSignInAccount", id);
    editor.putString("googleSignInAccount:" + id, json).commit();
  }

  @Test
  public void savedAccountIsRead() {
    store("42", "{\"id\":\"42\",\"email\":\"a@b.c\"}");
    assertNotNull(SignInStore.getInstance(app).getSavedAccount());
  }

  @Test
  public void noAccountWhenNoneStoredOrJsonBroken() {
    // With nothing stored the result is null; the same instance then sees the broken JSON and must
    // still return null.
    SignInStore signInStore = new SignInStore(app);
    assertNull(signInStore.getSavedAccount());
    store("42", "{\"id\":");
    assertNull(signInStore.getSavedAccount());
  }

  @Test
  public void nullContextIsRefused() {
    // A null context must throw NullPointerException instead of returning a store.
    assertThrows(NullPointerException.class, () -> SignInStore.getInstance(null));
  }
}
