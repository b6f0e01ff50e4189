/*
 * Builds and drives the four managers. The constructor loads or creates voxeltextures.properties,
 * sets two static switches from it, then creates the managers. TickInGame resets managers when the
 * world object changes and runs the tick-based updates once per distinct tick number. TimeManager
 * and the overlays run on every call. TickInGui keeps localisation and the overlay running in
 * menus and installs the custom texture pack list, and the server hooks forward to
 * TexturePackManager.
 */
package com.evterex.texturepackutils.core;

import com.evterex.hdskins.util.PrivateFields;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;

import net.minecraft.client.Minecraft;

import unnamed.CustomGuiTexturePackSlot;
import unnamed.aul;
import unnamed.aum;
import unnamed.aun;
import unnamed.ayh;
import unnamed.bep;
import unnamed.yc;

public class VoxelTexturePackUtilsModCore {

	public static final String version = "0.7.5";

	public TexturePackManager texturePackManager;
	public LocalisationManager localisationManager;
	public MobSkinsManager mobSkinsManager;
	public TimeManager timeManager;

	private long lastTick = 0L;
	private yc lastWorld;

	protected Properties defaultProperties = new Properties();
	protected Properties properties;

	public static boolean enableTexturePackSwitching = true;
	public static boolean fetchRegionsFile = true;

	public VoxelTexturePackUtilsModCore() {
		defaultProperties.setProperty("enableswitch", "1");
		defaultProperties.setProperty("enabledownload", "1");
		// The loaded properties fall back to these defaults, so a key missing from the file still
		// reads "1" and the equals calls below never see null.
		properties = new Properties(defaultProperties);
		File parentDirectory = Minecraft.b();
		File propertiesFile = new File(parentDirectory, "/mods/VoxelMods/voxeltextures.properties");
		// Without the file, the statics keep their initial true values. A failed load is ignored
		// and the defaults apply.
		if (propertiesFile.exists()) {
			try (FileInputStream in = new FileInputStream(propertiesFile)) {
				properties.load(in);
			}
			catch (Exception ex) {
			}
			enableTexturePackSwitching = properties.getProperty("enableswitch").equals("1");
			fetchRegionsFile = properties.getProperty("enabledownload").equals("1");
		}
		// The file is always rewritten with the current values, which creates it on first run with
		// both switches on. Any write failure is ignored.
		properties.setProperty("enableswitch", enableTexturePackSwitching ? "1" : "0");
		properties.setProperty("enabledownload", fetchRegionsFile ? "1" : "0");
		try (FileOutputStream out = new FileOutputStream(propertiesFile)) {
			properties.store(out, "Settings for VoxelTexturePackUtilities");
		}
		catch (Exception ex) {
		}
		this.texturePackManager = new TexturePackManager(parentDirectory);
		this.localisationManager = new LocalisationManager(parentDirectory);
		this.mobSkinsManager = new MobSkinsManager(parentDirectory);
		this.timeManager = new TimeManager(parentDirectory);
	}

	public void TickInGame(float partialTick, Minecraft minecraft, boolean clock) {
		if (minecraft.e != null) {
			try {
				// A different world object triggers Reset on three managers (TimeManager has none)
				// and zeroes lastTick, so the new world's tick numbers are compared afresh.
				if (minecraft.e != this.lastWorld) {
					this.texturePackManager.Reset(minecraft);
					this.localisationManager.Reset(minecraft);
					this.mobSkinsManager.Reset(minecraft);
					this.lastWorld = minecraft.e;
					this.lastTick = 0L;
				}

				long tickNumber = minecraft.e.G();
				// Several calls can share one tick number, and this check runs the three Updates
				// once per tick. For example, calls reading 500, 500 and 501 update twice.
				if (tickNumber != this.lastTick) {
					this.lastTick = tickNumber;

					this.texturePackManager.Update(minecraft);
					this.localisationManager.Update(minecraft);
					this.mobSkinsManager.Update(minecraft);
				}

				// Runs on every TickInGame call, outside the tick check, so TimeManager's key
				// delays count calls rather than world ticks.
				this.timeManager.Update(minecraft);

				aum scaledresolution = new aum(minecraft.y, minecraft.c, minecraft.d);
				this.texturePackManager.RenderOverlay(partialTick, minecraft, scaledresolution);
				this.timeManager.RenderOverlay(partialTick, minecraft, scaledresolution);
			}
			catch (Exception ex) {
				// An exception from any manager ends the rest of this block for the current call
				// and is only printed.
				ex.printStackTrace();
			}
		}

		// Runs even when there is no world, but only while clock is true and r is non-null.
		if (minecraft.r != null && clock) {
			CustomGuiTexturePackSlot.UpdateCounter();
		}
	}

	public void TickInGui(float partialTick, Minecraft minecraft, aul guiScreen) {
		try {
			if (this.localisationManager != null) {
				this.localisationManager.Update(minecraft);
				aum scaledresolution = new aum(minecraft.y, minecraft.c, minecraft.d);
				this.texturePackManager.RenderOverlay(partialTick, minecraft, scaledresolution);
			}
			// The instanceof check below means the screen's slot list is replaced once and left
			// alone on later calls.
			if (guiScreen instanceof bep) {
				aun guiTexturePackSlot = (aun) PrivateFields.guiTexturePackSlot.Get(guiScreen);
				if (!(guiTexturePackSlot instanceof CustomGuiTexturePackSlot)) {
					CustomGuiTexturePackSlot slots = new CustomGuiTexturePackSlot((bep) guiScreen);
					PrivateFields.guiTexturePackSlot.Set(guiScreen, slots);
				}
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void ServerConnect(ayh netclienthandler) {
		if (this.texturePackManager != null) {
			this.texturePackManager.ServerConnect(netclienthandler);
		}
	}

	public void ServerDisconnect(ayh netclienthandler) {
		if (this.texturePackManager != null) {
			// A disconnect is treated as a world switch on the current client instance, passing
			// true.
			this.texturePackManager.HandleWorldSwitch(Minecraft.x(), true);
		}
	}
}
