/*
 * Supplies Mod Menu with a Cloth Config screen for editing the shared AdiConfig instance. Each
 * entry starts from the current field value, shows the field initialiser value as its default, and
 * writes back through its save consumer. The builder's saving runnable then persists the whole
 * object to disk.
 */
package mod.harinezumi_dev.adi.config;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.util.List;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class AdiConfigScreen implements ModMenuApi {

	@Override
	public ConfigScreenFactory<?> getModConfigScreenFactory() {
		// The method reference fits ConfigScreenFactory's single method, which receives the parent
		// screen.
		return AdiConfigScreen::create;
	}

	public static class_437 create(class_437 parent) {
		AdiConfig cfg = AdiConfig.get();

		// The saving runnable runs after the save consumers have copied the edited values into
		// cfg, so the file receives the new values.
		ConfigBuilder builder = ConfigBuilder.create()
				.setParentScreen(parent)
				.setTitle(class_2561.method_43471("adi.config.title"))
				.setSavingRunnable(cfg::save);

		ConfigEntryBuilder e = builder.entryBuilder();

		ConfigCategory display = builder.getOrCreateCategory(
				class_2561.method_43471("adi.config.category.display"));

		display.addEntry(e
				.startEnumSelector(class_2561.method_43471("adi.config.show_type"),
						AdiConfig.ShowType.class, cfg.showType)
				.setDefaultValue(AdiConfig.ShowType.HOLO)
				.setSaveConsumer(v -> cfg.showType = v)
				.build());

		display.addEntry(e
				.startEnumSelector(class_2561.method_43471("adi.config.indicator_target"),
						AdiConfig.IndicatorTarget.class, cfg.indicatorTarget)
				.setDefaultValue(AdiConfig.IndicatorTarget.ALL)
				.setSaveConsumer(v -> cfg.indicatorTarget = v)
				.build());

		display.addEntry(e
				.startEnumSelector(class_2561.method_43471("adi.config.show_dmg_as"),
						AdiConfig.ShowAs.class, cfg.showDmgAs)
				.setDefaultValue(AdiConfig.ShowAs.HP)
				.setSaveConsumer(v -> cfg.showDmgAs = v)
				.build());

		display.addEntry(e
				.startBooleanToggle(class_2561.method_43471("adi.config.show_dmg"), cfg.showDmg)
				.setDefaultValue(true)
				.setSaveConsumer(v -> cfg.showDmg = v)
				.build());

		display.addEntry(e
				.startBooleanToggle(class_2561.method_43471("adi.config.show_healing"), cfg.showHealing)
				.setDefaultValue(true)
				.setSaveConsumer(v -> cfg.showHealing = v)
				.build());

		// Cloth Config limits this entry to 0.5 to 10 seconds; a hand-edited file is not clamped,
		// since load() applies no range check.
		display.addEntry(e
				.startFloatField(class_2561.method_43471("adi.config.show_in_s"), cfg.showInSeconds)
				.setDefaultValue(2.0f)
				.setMin(0.5f)
				.setMax(10.0f)
				.setSaveConsumer(v -> cfg.showInSeconds = v)
				.build());

		ConfigCategory hud = builder.getOrCreateCategory(
				class_2561.method_43471("adi.config.category.hud"));

		// Position bounds are constants, independent of the current window size.
		hud.addEntry(e.startIntField(class_2561.method_43471("adi.config.hud_x"), cfg.hudX)
				.setDefaultValue(4).setMin(0).setMax(1920)
				.setSaveConsumer(v -> cfg.hudX = v).build());
		hud.addEntry(e.startIntField(class_2561.method_43471("adi.config.hud_y"), cfg.hudY)
				.setDefaultValue(4).setMin(0).setMax(1080)
				.setSaveConsumer(v -> cfg.hudY = v).build());
		// The 60 by 40 minimums apply only in this screen; HudPanelWidget applies its own minimums
		// while resizing.
		hud.addEntry(e.startIntField(class_2561.method_43471("adi.config.hud_width"), cfg.hudWidth)
				.setDefaultValue(160).setMin(60).setMax(600)
				.setSaveConsumer(v -> cfg.hudWidth = v).build());
		hud.addEntry(e.startIntField(class_2561.method_43471("adi.config.hud_height"), cfg.hudHeight)
				.setDefaultValue(120).setMin(40).setMax(600)
				.setSaveConsumer(v -> cfg.hudHeight = v).build());


		// The subcategory holds only a text description; the editor is opened from the key binding
		// in AdiKeyBindings.
		hud.addEntry(e.startSubCategory(
				class_2561.method_43471("adi.config.hud_editor"),
				List.of(
						e.startTextDescription(
										class_2561.method_43470("Open HUD Editor to drag and resize the panel."))
								.build()
				)
		).build());

		return builder.build();
	}
}
