/* Stand-in for the game: the texture pack screen, with its private pack list. */
package unnamed;

public class bep extends aul {

    private aun s = new aun(this);
}
