// Stand-in for MediaBrowserServiceCompat.Result of a custom action.
package compat;

public class CommandResultSink extends ResultSink {}
