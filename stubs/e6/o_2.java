// Stand-in for jsoup's Evaluator (outside library).
package e6;

public class o_2 {
    private final int cost;

    public o_2(int cost) { this.cost = cost; }

    public int cost() { return cost; }
}
