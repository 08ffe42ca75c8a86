package refresh;

// Told when the user pulls a list down to reload it.
public interface RefreshListener {

    void refresh();
}
