// Stand-in for media3's ConditionVariable.
package base;

public class ConditionLatch extends android.os.ConditionVariable {}
