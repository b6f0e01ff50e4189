/* Stand-in for the game: the math helper. */
package unnamed;

public class ke {

    public static float a(float angle) {
        return (float) Math.sin(angle);
    }

    public static float b(float angle) {
        return (float) Math.cos(angle);
    }

    public static float c(float value) {
        return (float) Math.sqrt(value);
    }
}
