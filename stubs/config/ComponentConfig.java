// Stand-in for a library's component configuration, only stored by its holder (outside library).
package config;

public interface ComponentConfig {
}
