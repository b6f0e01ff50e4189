/*
 * Lets the player change world time with four registered key bindings, and shows a status line
 * while time is frozen or offset. Update counts down the per-key delays, applies the matching
 * WorldInfoProxy action, and then calls WorldInfoProxy.Tick. RenderOverlay draws from the same
 * proxy state. The constructor takes the font renderer from Minecraft.x(), so the client must
 * already exist.
 */
package com.evterex.texturepackutils.core;

import com.mumfrey.liteloader.util.ModUtilities;
import com.evterex.texturepackutils.extras.WorldInfoProxy;

import java.io.File;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;

import unnamed.arv;
import unnamed.atq;
import unnamed.aum;

public class TimeManager {

	private arv keyTimeToggleFreeze = new arv("Freeze Time", Keyboard.KEY_END);
	private arv keyTimeNormal = new arv("Normal Time", Keyboard.KEY_BACK);
	private arv keyTimeAdd = new arv("Time Offset +", Keyboard.KEY_ADD);
	private arv keyTimeSubtract = new arv("Time Offset -", Keyboard.KEY_SUBTRACT);
	private int keyTimeToggleFreezeDelay = 0;
	private int keyTimeNormalDelay = 0;
	private int keyTimeAddDelay = 0;
	private int keyTimeSubtractDelay = 0;
	private long timeOffset = 100L;
	private atq fontRenderer;

	public TimeManager(File parentDirectory) {
		ModUtilities.registerKey(this.keyTimeToggleFreeze);
		ModUtilities.registerKey(this.keyTimeNormal);
		ModUtilities.registerKey(this.keyTimeAdd);
		ModUtilities.registerKey(this.keyTimeSubtract);
		this.fontRenderer = Minecraft.x().p;
	}

	public void Update(Minecraft minecraft) {
		// Each delay counts Update calls during which a key is ignored. Because the decrement runs
		// before the checks, a delay of 5 blocks the next four calls and lets the key fire on the
		// fifth.
		if (this.keyTimeToggleFreezeDelay > 0) {
			this.keyTimeToggleFreezeDelay--;
		}
		if (this.keyTimeNormalDelay > 0) {
			this.keyTimeNormalDelay--;
		}
		if (this.keyTimeAddDelay > 0) {
			this.keyTimeAddDelay--;
		}
		if (this.keyTimeSubtractDelay > 0) {
			this.keyTimeSubtractDelay--;
		}

		// Reset has no delay and runs on every call where c() returns true.
		if (this.keyTimeNormal.c()) {
			WorldInfoProxy.ResetTime();
		}
		if (this.keyTimeToggleFreeze.c() && this.keyTimeToggleFreezeDelay == 0) {
			WorldInfoProxy.ToggleFrozenTime();
			this.keyTimeToggleFreezeDelay = 5;
		}
		// Add and subtract test the e field rather than c(). They repeat on every third call while
		// it stays true, moving time by timeOffset (100) each step.
		if (this.keyTimeAdd.e && this.keyTimeAddDelay == 0) {
			WorldInfoProxy.AddTimeOffset(this.timeOffset);
			this.keyTimeAddDelay = 3;
		}
		if (this.keyTimeSubtract.e && this.keyTimeSubtractDelay == 0) {
			WorldInfoProxy.AddTimeOffset(-this.timeOffset);
			this.keyTimeSubtractDelay = 3;
		}

		WorldInfoProxy.Tick(minecraft);
	}

	public void RenderOverlay(float partialTicks, Minecraft minecraft, aum scaledresolution) {
		int offset = 2;
		if (WorldInfoProxy.IsTimeFrozen() || WorldInfoProxy.IsTimeOffset()) {
			// The offset string is only drawn when IsTimeOffset holds, which also satisfies this
			// test. It therefore always starts at the value returned here plus 3.
			offset = this.fontRenderer.a("VoxelTime: §aON", offset, 12, 16777215);
		}
		if (WorldInfoProxy.IsTimeOffset()) {
			this.fontRenderer.a(WorldInfoProxy.GetTimeOffsetString(), offset + 3, 12, 16777215);
		}
	}
}
