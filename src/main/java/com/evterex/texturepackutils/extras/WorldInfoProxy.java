/*
 * Wraps another ahx instance and forwards every override to it, changing only the long passed to
 * c(long). When that value arrives on a thread whose name contains "read thread" or "Server", the
 * raw value is saved. Unless time is frozen, it is then remapped into a day or night window chosen
 * by TexturePackManager and shifted by a shared offset. While frozen, Tick resends the last
 * remapped value plus the offset, and the static toggles change the freeze flag and the offset.
 * All state is static, including the wrapped instance, so a WorldInfoProxy must be built before
 * Tick, ResetTime or AddTimeOffset reach proxy.
 */
package com.evterex.texturepackutils.extras;

import com.evterex.texturepackutils.core.TexturePackManager;

import net.minecraft.client.Minecraft;

import unnamed.ahx;
import unnamed.bq;
import unnamed.l;
import unnamed.xz;
import unnamed.yl;
import unnamed.yn;

public class WorldInfoProxy extends ahx {

    /**
     * Shared by every instance; each construction replaces it, so all instances forward to the
     * object wrapped last.
     */
    private static ahx proxy;
    private static boolean freezeTime = false;
    /**
     * Last remapped value, before the offset is added; Tick resends it while frozen.
     */
    private static long frozenTime = 0;
    private static long offsetTime = 0L;
    private static long lastRealTime = 0L;

    public WorldInfoProxy(ahx proxy) {
        WorldInfoProxy.proxy = proxy;
    }

    @Override
    public void b(long par1) {
        proxy.b(par1);
    }

    @Override
    public void c(long par1) {
        String thread = Thread.currentThread().getName();
        
        // Values from other threads pass through unchanged; lastRealTime keeps the value as it
        // arrived.
        if (thread != null && (thread.contains("read thread") || thread.contains("Server"))) {
            lastRealTime = par1;
            if (!freezeTime) {
                if (TexturePackManager.IsNightTime()) {
                    // Night maps any input into 14250..21499: for example, 30000 % 7250 = 1000,
                    // which gives 15250. Day maps into 0..7999. With neither set, the value is not
                    // wrapped.
                    par1 = par1 % 7250 + 14250;
                } else if (TexturePackManager.IsDayTime()) {
                    par1 %= 8000;
                }
                
                frozenTime = par1;
                // The offset is added after frozenTime is stored, so Tick can add whatever the
                // offset is at that moment.
                par1 += offsetTime;
            }
        }

        proxy.c(par1);
    }

    public static void Tick(Minecraft mc) {
        if (mc.g != null && freezeTime) {
            proxy.c(frozenTime + offsetTime);
        }
    }

    // Time Passing
    public static void ResetTime() {
        freezeTime = false;
        offsetTime = 0L;

        Minecraft mc = Minecraft.x();
        if (mc.e != null) {
            proxy.c(lastRealTime);
        }
    }

    // Time Freezing
    public static void ToggleFrozenTime() {
        if (freezeTime) {
            // On unfreezing, the offset becomes the gap between the shown value and the last raw
            // one. For example, frozenTime 1000, offset 500 and lastRealTime 3000 give -1500,
            // because Java's % keeps the sign.
            offsetTime = (frozenTime + offsetTime - lastRealTime) % 24000L;
        }
        
        freezeTime = !freezeTime;
    }

    public static void SetFrozenTime(boolean isFrozen) {
        freezeTime = isFrozen;
    }

    public static void AddTimeOffset(long offset) {
        offsetTime += offset;
        // This keeps the offset within (-24000, 24000), but mc.e.b receives the unwrapped offset
        // added to mc.e.G().
        offsetTime %= 24000L;

        Minecraft mc = Minecraft.x();
        if (mc.e != null) {
            long currentTime = mc.e.G();
            mc.e.b(currentTime + offset);
        }
    }

    /**
     * Unlike AddTimeOffset, this only stores the offset; it takes effect on the next c(long) or
     * Tick.
     */
    public static void SetTimeOffset(long offset) {
        offsetTime = offset % 24000L;
    }

    public static boolean IsTimeFrozen() {
        return freezeTime;
    }

    public static boolean IsTimeOffset() {
        return offsetTime != 0L;
    }

    public static String GetTimeOffsetString() {
        // Integer division by 20, so 2410 shows as 120; the trailing text is empty when not
        // frozen.
        return "(offset " + String.valueOf(offsetTime / 20L) + ") " + (freezeTime ? "frozen" : "");
    }

    /**
     * The remaining overrides forward unchanged to the shared wrapped object.
     */
    @Override
    public bq a() {
        return proxy.a();
    }

    @Override
    public bq a(bq par1) {
        return proxy.a(par1);
    }

    @Override
    public long b() {
        return proxy.b();
    }

    @Override
    public int c() {
        return proxy.c();
    }

    @Override
    public int d() {
        return proxy.d();
    }

    @Override
    public int e() {
        return proxy.e();
    }

    @Override
    public long f() {
        return proxy.f();
    }

    @Override
    public long g() {
        return proxy.g();
    }

    @Override
    public long h() {
        return proxy.h();
    }

    @Override
    public bq i() {
        return proxy.i();
    }

    @Override
    public int j() {
        return proxy.j();
    }

    @Override
    public void a(int par1) {
        proxy.a(par1);
    }

    @Override
    public void b(int par1) {
        proxy.b(par1);
    }

    @Override
    public void c(int par1) {
        proxy.c(par1);
    }

    @Override
    public void a(int par1, int par2, int par3) {
        proxy.a(par1, par2, par3);
    }

    @Override
    public String k() {
        return proxy.k();
    }

    @Override
    public void a(String par1str) {
        proxy.a(par1str);
    }

    @Override
    public int l() {
        return proxy.l();
    }

    @Override
    public void e(int par1) {
        proxy.e(par1);
    }

    @Override
    public long m() {
        return proxy.m();
    }

    @Override
    public boolean n() {
        return proxy.n();
    }

    @Override
    public void a(boolean par1) {
        proxy.a(par1);
    }

    @Override
    public int o() {
        return proxy.o();
    }

    @Override
    public void f(int par1) {
        proxy.f(par1);
    }

    @Override
    public boolean p() {
        return proxy.p();
    }

    @Override
    public void b(boolean par1) {
        proxy.b(par1);
    }

    @Override
    public int q() {
        return proxy.q();
    }

    @Override
    public void g(int par1) {
        proxy.g(par1);
    }

    @Override
    public yl r() {
        return proxy.r();
    }

    @Override
    public boolean s() {
        return proxy.s();
    }

    @Override
    public void a(yl par1EnumGameType) {
        proxy.a(par1EnumGameType);
    }

    @Override
    public boolean t() {
        return proxy.t();
    }

    @Override
    public yn u() {
        return proxy.u();
    }

    @Override
    public void a(yn par1WorldType) {
        proxy.a(par1WorldType);
    }

    @Override
    public String y() {
        return proxy.y();
    }

    @Override
    public boolean v() {
        return proxy.v();
    }

    @Override
    public boolean w() {
        return proxy.w();
    }

    @Override
    public void d(boolean par1) {
        proxy.d(par1);
    }

    @Override
    public xz x() {
        return proxy.x();
    }

    @Override
    public void a(l par1CrashReportCategory) {
        proxy.a(par1CrashReportCategory);
    }
}
