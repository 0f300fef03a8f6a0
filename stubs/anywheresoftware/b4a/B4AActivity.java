// Stands in for the BASIC-to-Android runtime library, which no registry serves: the members main.java calls.
package anywheresoftware.b4a;

public interface B4AActivity {
	void addMenuItem(B4AMenuItem item);
}
