// Stand-in for AndroidX lifecycle's default CreationExtras of a fragment (outside library).
package viewmodel;

public class ModelExtras extends CreationExtras {
}
