package app.ui.binding;

import static org.junit.Assert.*;

import androidx.lifecycle.Q_2;
import androidx.lifecycle.U_2;
import androidx.lifecycle.X_2;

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

    public static class Model extends U_2 {
        boolean cleared;

        @Override
        protected void onCleared() { cleared = true; }
    }

    public static class Other extends Model {
    }

    @Test
    public void appFactoryMakesOneModelPerKeyAndReplacesAnotherClass() {
        X_2 store = new X_2();
        LayoutBinding provider = new LayoutBinding(store, new NativeLibs(0), new ModelExtras());
        Model stale = new Model();
        store.a.put("k", stale);
        KClass other = Reflection.getOrCreateKotlinClass(Other.class);
        Other model = (Other) provider.getOrCreateViewModel(other, "k");
        assertTrue(stale.cleared);
        assertSame(model, store.a.get("k"));
        assertSame(model, provider.getOrCreateViewModel(other, "k"));
        assertSame(model, provider.getOrCreateViewModel(MODEL, "k"));
        store.clear();
        assertTrue(model.cleared);
        assertTrue(store.a.isEmpty());
    }

    @Test
    public void savedStateFactoryAttachesAgainOnRequery() {
        Q_2 factory = new Q_2();
        factory.n = new ViewOwner();
        factory.o = new HashSet<>();
        LayoutBinding provider = new LayoutBinding(new X_2(), factory, new ModelExtras());
        Model model = (Model) provider.getOrCreateViewModel(MODEL, "k");
        assertTrue(factory.o.contains(model));
        factory.o.clear();
        assertSame(model, provider.getOrCreateViewModel(MODEL, "k"));
        assertTrue(factory.o.contains(model));
    }
}
