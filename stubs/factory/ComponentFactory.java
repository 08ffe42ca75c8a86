// Stand-in for a library's component factory, only stored by its holder (outside library).
package factory;

public interface ComponentFactory {
}
