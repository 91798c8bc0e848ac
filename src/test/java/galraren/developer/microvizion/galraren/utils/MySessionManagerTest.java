/*
 * Checks what MySessionManager keeps in the application's stored preferences: storeEverything
 * fills each field, and then logout or clear is expected to reset only its own part. A session
 * built on a null context is expected to answer fixed defaults and leave the real store untouched.
 */
package galraren.developer.microvizion.galraren.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MySessionManagerTest {

    private final MySessionManager session = new MySessionManager(RuntimeEnvironment.getApplication());

    private void storeEverything() {
        session.setUser("anna");
        session.setPassword("secret");
        session.setGcmid("reg-1");
        session.setDepartment("Sales");
        session.setAllow_Chat(true);
        // Count 3 is set so that clear, which should reset it to 0, has something to change.
        session.setCount(3);
    }

    @Test
    public void logoutRemovesOnlyUserAndPassword() {
        storeEverything();
        session.logout();

        // After logout the user and password read back as empty strings, while the GCM id,
        // department, chat flag and count keep their values.
        assertEquals("", session.getUser());
        assertEquals("", session.getPassword());
        assertEquals("reg-1", session.getGcmid());
        assertEquals("Sales", session.getDepartment());
        assertTrue(session.getAllow_Chat());
        assertEquals(3, session.getCount());
    }

    @Test
    public void clearResetsOnlyTheCount() {
        storeEverything();
        session.clear();

        assertEquals(0, session.getCount());
        assertEquals("anna", session.getUser());
        assertEquals("reg-1", session.getGcmid());
        assertTrue(session.getAllow_Chat());
    }

    @Test
    public void nullContextAnswersDefaultsAndStoresNothing() {
        MySessionManager none = new MySessionManager(null);
        none.setUser("anna");
        none.setCount(3);
        none.setAllow_Call(true);

        // With no context the default user is "0", whereas the real store answers "" for a missing
        // user.
        assertEquals("0", none.getUser());
        assertEquals(0, none.getCount());
        assertFalse(none.getAllow_Call());
        // The real session still has no user, so the null-context setters wrote nothing to the
        // shared store.
        assertEquals("", session.getUser());
    }
}
