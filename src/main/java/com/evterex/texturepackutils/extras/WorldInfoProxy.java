/*
 * Wraps another ahx instance and forwards every override to it, changing only the long passed to
 * c(long). When that value arrives on a thread whose name contains "read thread" or "Server", the
 * raw value is saved. Unless time is frozen, it is then remapped into a day or night window chosen
 * by TexturePackManager and shifted by a shared offset. While frozen, Tick resends the last
 * remapped value plus the offset, and the static toggles change the freeze flag and the offset.
 * All state is static, including the wrapped instance, so a WorldInfoProxy must be built before
 * Tick, ResetTime or AddTimeOffset reach worldInfo.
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
    private static ahx worldInfo;
    private static boolean freezeTime = false;
    /**
     * Last remapped value, before the offset is added; Tick resends it while frozen.
     */
    private static long frozenTime = 0;
    private static long offsetTime = 0L;
    private static long lastRealTime = 0L;

    public WorldInfoProxy(ahx worldInfo) {
        WorldInfoProxy.worldInfo = worldInfo;
    }

    @Override
    public void b(long par1) {
        worldInfo.b(par1);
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

        worldInfo.c(par1);
    }

    public static void Tick(Minecraft mc) {
        if (mc.g != null && freezeTime) {
            worldInfo.c(frozenTime + offsetTime);
        }
    }

    // Time Passing
    public static void ResetTime() {
        freezeTime = false;
        offsetTime = 0L;

        Minecraft mc = Minecraft.x();
        if (mc.e != null) {
            worldInfo.c(lastRealTime);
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
            mc.e.b(mc.e.G() + offset);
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
        return worldInfo.a();
    }

    @Override
    public bq a(bq par1) {
        return worldInfo.a(par1);
    }

    @Override
    public long b() {
        return worldInfo.b();
    }

    @Override
    public int c() {
        return worldInfo.c();
    }

    @Override
    public int d() {
        return worldInfo.d();
    }

    @Override
    public int e() {
        return worldInfo.e();
    }

    @Override
    public long f() {
        return worldInfo.f();
    }

    @Override
    public long g() {
        return worldInfo.g();
    }

    @Override
    public long h() {
        return worldInfo.h();
    }

    @Override
    public bq i() {
        return worldInfo.i();
    }

    @Override
    public int j() {
        return worldInfo.j();
    }

    @Override
    public void a(int par1) {
        worldInfo.a(par1);
    }

    @Override
    public void b(int par1) {
        worldInfo.b(par1);
    }

    @Override
    public void c(int par1) {
        worldInfo.c(par1);
    }

    @Override
    public void a(int par1, int par2, int par3) {
        worldInfo.a(par1, par2, par3);
    }

    @Override
    public String k() {
        return worldInfo.k();
    }

    @Override
    public void a(String par1str) {
        worldInfo.a(par1str);
    }

    @Override
    public int l() {
        return worldInfo.l();
    }

    @Override
    public void e(int par1) {
        worldInfo.e(par1);
    }

    @Override
    public long m() {
        return worldInfo.m();
    }

    @Override
    public boolean n() {
        return worldInfo.n();
    }

    @Override
    public void a(boolean par1) {
        worldInfo.a(par1);
    }

    @Override
    public int o() {
        return worldInfo.o();
    }

    @Override
    public void f(int par1) {
        worldInfo.f(par1);
    }

    @Override
    public boolean p() {
        return worldInfo.p();
    }

    @Override
    public void b(boolean par1) {
        worldInfo.b(par1);
    }

    @Override
    public int q() {
        return worldInfo.q();
    }

    @Override
    public void g(int par1) {
        worldInfo.g(par1);
    }

    @Override
    public yl r() {
        return worldInfo.r();
    }

    @Override
    public boolean s() {
        return worldInfo.s();
    }

    @Override
    public void a(yl par1EnumGameType) {
        worldInfo.a(par1EnumGameType);
    }

    @Override
    public boolean t() {
        return worldInfo.t();
    }

    @Override
    public yn u() {
        return worldInfo.u();
    }

    @Override
    public void a(yn par1WorldType) {
        worldInfo.a(par1WorldType);
    }

    @Override
    public String y() {
        return worldInfo.y();
    }

    @Override
    public boolean v() {
        return worldInfo.v();
    }

    @Override
    public boolean w() {
        return worldInfo.w();
    }

    @Override
    public void d(boolean par1) {
        worldInfo.d(par1);
    }

    @Override
    public xz x() {
        return worldInfo.x();
    }

    @Override
    public void a(l par1CrashReportCategory) {
        worldInfo.a(par1CrashReportCategory);
    }
}
