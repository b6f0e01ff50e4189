/* Stand-in for the game: the player's movement input: strafe, forward, jump and sneak. */
package unnamed;

public class ayl {

    public float a, b;
    public boolean c, d;
}
