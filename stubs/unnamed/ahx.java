/* Stand-in for the game: the world info. c(long) sets the world time and g() returns it. */
package unnamed;

/**
 * Keeps world info in plain fields behind getters and setters that do nothing else; each field
 * starts at zero, false or null except the name, the generator options and the rules, and s()
 * always gives true.
 */
public class ahx {

    private long seed, time, size, lastPlayed, totalTime;
    private int spawnX, spawnY, spawnZ, version, rainTime, thunderTime, dimension;
    private String name = "world", generatorOptions = "";
    private boolean raining, thundering, hardcore, commands, initialized;
    private bq data;
    private yl gameType;
    private yn worldType;
    private xz rules = new xz();

    public ahx() {
    }

    public bq a() { return data; }
    public bq a(bq tag) { return data = tag; }
    public long b() { return seed; }
    public int c() { return spawnX; }
    public int d() { return spawnY; }
    public int e() { return spawnZ; }
    public long f() { return totalTime; }
    public long g() { return time; }
    public long h() { return size; }
    public bq i() { return data; }
    public int j() { return dimension; }
    public void a(int x) { spawnX = x; }
    public void b(int y) { spawnY = y; }
    public void c(int z) { spawnZ = z; }
    public void b(long total) { totalTime = total; }
    public void c(long worldTime) { time = worldTime; }
    public void a(int x, int y, int z) { spawnX = x; spawnY = y; spawnZ = z; }
    public String k() { return name; }
    public void a(String worldName) { name = worldName; }
    public int l() { return version; }
    public void e(int saveVersion) { version = saveVersion; }
    public long m() { return lastPlayed; }
    public boolean n() { return thundering; }
    public void a(boolean thunder) { thundering = thunder; }
    public int o() { return thunderTime; }
    public void f(int ticks) { thunderTime = ticks; }
    public boolean p() { return raining; }
    public void b(boolean rain) { raining = rain; }
    public int q() { return rainTime; }
    public void g(int ticks) { rainTime = ticks; }
    public yl r() { return gameType; }
    public boolean s() { return true; }
    public void a(yl type) { gameType = type; }
    public boolean t() { return hardcore; }
    public yn u() { return worldType; }
    public void a(yn type) { worldType = type; }
    public String y() { return generatorOptions; }
    public boolean v() { return commands; }
    public boolean w() { return initialized; }
    public void d(boolean done) { initialized = done; }
    public xz x() { return rules; }
    public void a(l category) { }
}
