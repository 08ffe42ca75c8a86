// Stand-in for AndroidX viewbinding's ViewBinding (outside library).
package viewbinding;

public interface ViewBinding extends bindings.BindingRoot {
}
