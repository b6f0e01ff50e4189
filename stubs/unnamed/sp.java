/* Stand-in for the game: the player's inventory, holding nothing: a bare hand digs at strength 1 and harvests all. */
package unnamed;

public class sp {

    public float a(amq block) {
        return 1f;
    }

    public boolean b(amq block) {
        return true;
    }
}
