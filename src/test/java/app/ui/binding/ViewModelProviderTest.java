/*
 * Exercises LayoutBinding as a view-model provider over a ViewModelStore whose map the test seeds
 * and reads directly. With a NativeLibs factory, a model of another class under the key is cleared
 * and replaced, and later requests for that key return the stored instance, even when asked for by
 * its superclass. With a saved-state factory, a model already in the store is attached to the
 * registry again on each request.
 */
package app.ui.binding;

import static org.junit.Assert.*;

import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;

import app.util.NativeLibs;

import fragments.ViewOwner;

import java.util.HashSet;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import viewmodel.ModelExtras;

@RunWith(RobolectricTestRunner.class)
public class ViewModelProviderTest {
    private static final KClass MODEL = Reflection.getOrCreateKotlinClass(Model.class);

    /**
     * Records onCleared so the tests can see when the provider or the store discards a model.
     */
    public static class Model extends ViewModel {
        boolean cleared;

        @Override
        protected void onCleared() { cleared = true; }
    }

    public static class Other extends Model {
    }

    @Test
    public void appFactoryMakesOneModelPerKeyAndReplacesAnotherClass() {
        ViewModelStore store = new ViewModelStore();
        LayoutBinding provider = new LayoutBinding(store, new NativeLibs(0), new ModelExtras());
        Model stale = new Model();
        // Seeding the key with a plain Model means the request for Other under the same key must
        // clear and replace it.
        store.map.put("k", stale);
        KClass other = Reflection.getOrCreateKotlinClass(Other.class);
        Other model = (Other) provider.getOrCreateViewModel(other, "k");
        assertTrue(stale.cleared);
        assertSame(model, store.map.get("k"));
        assertSame(model, provider.getOrCreateViewModel(other, "k"));
        // Asking for the superclass Model returns the stored Other, since it is already an
        // instance of Model.
        assertSame(model, provider.getOrCreateViewModel(MODEL, "k"));
        store.clear();
        assertTrue(model.cleared);
        assertTrue(store.map.isEmpty());
    }

    @Test
    public void savedStateFactoryAttachesAgainOnRequery() {
        SavedStateViewModelFactory factory = new SavedStateViewModelFactory();
        factory.lifecycle = new ViewOwner();
        factory.registry = new HashSet<>();
        LayoutBinding provider = new LayoutBinding(new ViewModelStore(), factory, new ModelExtras());
        Model model = (Model) provider.getOrCreateViewModel(MODEL, "k");
        assertTrue(factory.registry.contains(model));
        // Emptying the registry shows that a repeated request attaches the existing model again,
        // not only newly created ones.
        factory.registry.clear();
        assertSame(model, provider.getOrCreateViewModel(MODEL, "k"));
        assertTrue(factory.registry.contains(model));
    }
}
