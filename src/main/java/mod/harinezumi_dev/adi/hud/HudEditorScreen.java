/*
 * Full-screen editor for the HUD panel's position and size. It hosts a HudPanelWidget bound to the
 * shared AdiConfig, a Done button that saves the config and switches back to the parent screen,
 * and a Reset button that restores the default geometry.
 */
package mod.harinezumi_dev.adi.hud;

import mod.harinezumi_dev.adi.config.AdiConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class HudEditorScreen extends class_437 {

	private final class_437 parent;
	private final AdiConfig cfg;
	private HudPanelWidget panel;

	public HudEditorScreen(class_437 parent) {
		super(class_2561.method_43470("HUD Editor"));
		this.parent = parent;
		this.cfg = AdiConfig.get();
	}

	@Override
	protected void method_25426() {
		panel = new HudPanelWidget(cfg);
		method_37063(panel);

		method_37063(class_4185.method_46430(class_2561.method_43470("Done"), btn -> {
			cfg.save();
			class_310.method_1551().method_1507(parent);
		}).method_46433(field_22789 / 2 - 55, field_22790 - 28).method_46437(100, 20).method_46431());

		// The widget is reset together with cfg because the widget copies its own geometry into
		// cfg each time it draws, which would otherwise undo the reset.
		method_37063(class_4185.method_46430(class_2561.method_43470("Reset"), btn -> {
			cfg.hudX = 4;
			cfg.hudY = 4;
			cfg.hudWidth = 160;
			cfg.hudHeight = 120;
			panel.method_46421(4);
			panel.method_46419(4);
			panel.method_25358(160);
			panel.method_53533(120);
		}).method_46433(field_22789 / 2 + 50, field_22790 - 28).method_46437(60, 20).method_46431());
	}

	@Override
	public void method_25394(class_332 g, int mx, int my, float delta) {
		g.method_25294(0, 0, field_22789, field_22790, 0x88000000);

		g.method_25300(field_22793,
				"Drag panel  •  Orange corner = resize",
				field_22789 / 2, 8, 0xFFCCCCCC);

		// Shows the live cfg values, which the panel keeps updating while it is dragged or
		// resized.
		g.method_25300(field_22793,
				"X:" + cfg.hudX + "  Y:" + cfg.hudY
						+ "  W:" + cfg.hudWidth + "  H:" + cfg.hudHeight,
				field_22789 / 2, 20, 0xFFAAAAAA);

		super.method_25394(g, mx, my, delta);
	}

	@Override
	public boolean method_25421() {return false;}
}
