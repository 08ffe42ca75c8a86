/*
 * Tests LayoutBinding as a fragment store. It covers adds through a manager's transactions,
 * refusal of a duplicate add, keeping the first state manager per fragment, a removed slot left in
 * place, lookups through child managers, and saved state stored by key.
 */
package app.ui.binding;

import static org.junit.Assert.*;

import android.os.Bundle;

import fragment.Fragment;
import fragment.FragmentManagerViewModel;
import fragment.FragmentStateManager;
import fragments.ChildFragments;
import fragments.Transaction;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FragmentStoreTest {

    /**
     * Commits an add and runs pending operations at once, so the fragment is in the store when
     * this returns.
     */
    private static void add(ChildFragments manager, Fragment fragment) {
        Transaction transaction = new Transaction(manager);
        transaction.add(0, fragment, null, 1);
        transaction.commit(false);
        manager.executePending();
    }

    @Test
    public void managerAddsToItsStoreAndRefusesAFragmentAddedTwice() {
        ChildFragments manager = new ChildFragments(null, null);
        Fragment a = new Fragment(), b = new Fragment();
        add(manager, a);
        add(manager, b);
        LayoutBinding store = manager.mFragmentStore;
        assertTrue(a.mAdded);
        assertEquals(Arrays.asList(a, b), store.getCallbackList());
        // Fragments are looked up here by their mWho identifier.
        assertSame(b, store.findFragmentByTag(b.mWho));
        try {
            add(manager, a);
            fail();
        } catch (IllegalStateException e) {
            assertEquals("Fragment already added: " + a, e.getMessage());
        }
    }

    @Test
    public void firstStateManagerWinsAndRemovalKeepsTheSlot() {
        LayoutBinding store = new LayoutBinding(11);
        FragmentManagerViewModel retained = new FragmentManagerViewModel();
        store.reflectVm = retained;
        Fragment a = new Fragment();
        a.mRetainInstance = true;
        retained.retained.add(a);
        FragmentStateManager first = new FragmentStateManager(a);
        store.addActiveFragment(first);
        // A second state manager for the same fragment is ignored, so the first one stays active.
        store.addActiveFragment(new FragmentStateManager(a));
        assertEquals(Collections.singletonList(first), store.getActiveFragments());
        store.removeActiveFragment(first);
        assertTrue(store.getActiveFragments().isEmpty());
        // Removal leaves a null in the fragment list instead of shrinking it, and takes the
        // retained fragment out of the view model.
        assertEquals(Collections.singletonList(null), store.getFragments());
        assertFalse(retained.retained.contains(a));
    }

    @Test
    public void findsChildFragmentsAndKeepsSavedState() {
        LayoutBinding store = new LayoutBinding(11);
        Fragment parent = new Fragment(), child = new Fragment();
        store.addActiveFragment(new FragmentStateManager(parent));
        parent.childFragments().mFragmentStore.addActiveFragment(new FragmentStateManager(child));
        // The plain lookup sees only this store's fragments, while the recursive one also searches
        // each fragment's child manager.
        assertNull(store.findFragmentByTag(child.mWho));
        assertSame(child, store.findFragmentRecursive(child.mWho));
        Bundle one = new Bundle(), two = new Bundle();
        // putSavedState returns the previous state for the key, and a null state removes it, so
        // the next null put returns null.
        assertNull(store.putSavedState(one, "k"));
        assertSame(one, store.putSavedState(two, "k"));
        assertSame(two, store.putSavedState(null, "k"));
        assertNull(store.putSavedState(null, "k"));
    }
}
