// Stand-in for the class (old android.databinding library) that the data-binding annotation processor generates at build time (this
// build runs no annotation processing). All binding adapters in the project are static, so the
// generated interface has no members.
package android.databinding;

public interface DataBindingComponent {
}
