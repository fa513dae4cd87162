/*
 * Declares the mod's options as a NeoForge config spec. One static initializer groups four toggles
 * for the dupe commands, five chat message templates, two numeric limits and five other settings
 * (including XP costs) into four named sections, then freezes them into SPEC. The dupe procedures
 * call each value's get() when a command runs, so these constants are handles to settings rather
 * than the settings themselves. Limits and XP values are stored as Double, so callers compare
 * doubles and round or cast when they need whole counts.
 */
package net.mcreator.zonnesduplication.configuration;

import net.neoforged.neoforge.common.ModConfigSpec;

public class ModoptionsConfiguration {
	/**
	 * Shared builder; every define call below must run on it before build(), because SPEC only
	 * contains entries added up to that point.
	 */
	public static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();
	/**
	 * Built spec holding all sixteen entries; it is assigned last in the static block.
	 */
	public static final ModConfigSpec SPEC;
	public static final ModConfigSpec.ConfigValue<Boolean> NORMALDUPEENABLED;
	public static final ModConfigSpec.ConfigValue<Boolean> SHORTDUPEENABLED;
	public static final ModConfigSpec.ConfigValue<Boolean> MEGADUPEENABLED;
	public static final ModConfigSpec.ConfigValue<Boolean> SHORTMEGADUPEENABLED;
	/**
	 * Message templates are plain strings. The dupe procedures compare some of them with the
	 * literal "NONE" before sending, and fill %levelcost% and %pointcost% in MESSAGENOTENOUGHXP
	 * with String.replace.
	 */
	public static final ModConfigSpec.ConfigValue<String> MESSAGEERRORDUPEAMOUNT;
	public static final ModConfigSpec.ConfigValue<String> MESSAGEERRORMEGADUPEAMOUNT;
	public static final ModConfigSpec.ConfigValue<String> MESSAGECOMMANDDISABLED;
	public static final ModConfigSpec.ConfigValue<String> MESSAGECANTDUPEXP;
	public static final ModConfigSpec.ConfigValue<String> MESSAGENOTENOUGHXP;
	/**
	 * Upper bound on the /dupe amount argument. Only an amount strictly greater is rejected, so
	 * with 10.0 an amount of 10 passes and 10.5 does not.
	 */
	public static final ModConfigSpec.ConfigValue<Double> MAXDUPENUMBER;
	public static final ModConfigSpec.ConfigValue<Double> MAXMEGADUPENUMBER;
	public static final ModConfigSpec.ConfigValue<Boolean> SINGLESTACKITEMFIX;
	public static final ModConfigSpec.ConfigValue<Boolean> XPBOTTLEDUPEDISABLED;
	/**
	 * Per-dupe XP costs. The amount-taking procedure multiplies these by the rounded amount and
	 * truncates to int, so 1.5 levels at amount 3 deducts 4.
	 */
	public static final ModConfigSpec.ConfigValue<Double> XPLEVELSPERDUPE;
	public static final ModConfigSpec.ConfigValue<Double> XPPOINTSPERDUPE;
	/**
	 * Required level, scaled by amount in DupeWithAmountProcedure: with 5.0 and amount 3 the
	 * player needs level 15 or more. The procedure without an amount compares against it unscaled.
	 */
	public static final ModConfigSpec.ConfigValue<Double> XPLEVELFORDUPE;

	static {
		// Each push opens a named section for the define calls that follow, and the matching pop
		// closes it, so keys such as enablenormaldupe land inside this section.
		BUILDER.push("commands(_info:/megadupeduplicatesbygivingtheplayertheitemamounttothepowerofthedupeamount,/dupedoesitemamount*dupeamount)");
		NORMALDUPEENABLED = BUILDER.comment("Default value true, decides whether /dupe is enabled.").define("enablenormaldupe", true);
		SHORTDUPEENABLED = BUILDER.comment("Default value true, decides whether /d is enabled.").define("enableshorteneddupe", true);
		MEGADUPEENABLED = BUILDER.comment("Default value true, decides whether /megadupe is enabled.").define("enablemegadupe", true);
		SHORTMEGADUPEENABLED = BUILDER.comment("Default value true, decides whether /md is enabled.").define("enableshortenedmegadupe", true);
		BUILDER.pop();
		BUILDER.push("command_messages(enter'_none'withoutquotestohavenomessage)");
		MESSAGEERRORDUPEAMOUNT = BUILDER
				.comment("Message shown when dupe amount is above limit. (Supports color formatting, %max% for max dupe amount and %amount% for command parameter amount.)")
				.define("errormessagemaxdupeamount", ("§cError: Max amount dupeable is %max%."));
		MESSAGEERRORMEGADUPEAMOUNT = BUILDER
				.comment("Message shown when megadupe amount is above limit. (Supports color formatting, %max% for max dupe amount and %amount% for command parameter amount.)")
				.define("errormessagemaxmegadupeamount", ("§cError: Max amount megadupeable is %max%."));
		MESSAGECOMMANDDISABLED = BUILDER
				.comment("Message shown when player uses command that is disabled in config (Supports color formatting, %commandname% for name of the command without /.)")
				.define("errormessagecommanddisabled", ("§cThis command is disabled."));
		MESSAGECANTDUPEXP = BUILDER.comment("Message shown when player tries duplicating XP bottles if it is disabled in the configuration file.")
				.define("errormessageduplicatingxpbottles", ("§cDuplicating XP bottles is not allowed!"));
		MESSAGENOTENOUGHXP = BUILDER.comment(
				"Message shown when player doesn't have enough XP to duplicate. %levelcost% shows the levels it costs to duplicate, and %pointcost% the points. (cost*dupe amount is shown)")
				.define("errormessagenotenoughxp", ("§cYou don't have enough XP to duplicate! Duplicating this amount costs %levelcost% XP levels and %pointcost% XP points!"));
		BUILDER.pop();
		BUILDER.push("limit");
		MAXDUPENUMBER = BUILDER.comment("Default value 10, decides the maximum amount of items /dupe'd at once.").define("dupelimit", 10.0);
		MAXMEGADUPENUMBER = BUILDER.comment("Default value 10, decides the maximum amount of items /megadupe'd at once.").define("megadupelimit", 10.0);
		BUILDER.pop();
		BUILDER.push("other_settings");
		SINGLESTACKITEMFIX = BUILDER.comment("Default value true, turns megadupe into normal dupe when the item is unstackable to prevent lag / inventory flooding.")
				.define("enableunstackableitemanti-megadupe", true);
		XPBOTTLEDUPEDISABLED = BUILDER.comment("Default value false, prevents XP bottles from being duped, works well with duping costing XP")
				.define("preventduplicating_x_pbottles", false);
		XPLEVELSPERDUPE = BUILDER.comment(
				"Default value 0, deducts this amount of XP levels from the player on dupe (Dupe amount * XP levels set in config = xp deducted (megadupe gives more items costing same exp with this but there isnt any calculation to balance it afaik))")
				.define("xp_levelsperdupe", 0.0);
		XPPOINTSPERDUPE = BUILDER.comment(
				"Default value 0, deducts this amount of XP points from the player on dupe. If you want this the recommended value is 20. See the Minecraft Wiki for info about experience points. (Dupe amount * XP points set in config = xp deducted (megadupe gives more items costing same exp with this but there isnt any calculation to balance it afaik))")
				.define("xp_pointsperdupe", 0.0);
		XPLEVELFORDUPE = BUILDER.comment(
				"Default value 0, the player can only dupe if their experience level is above this. Due to mcreator limitations i can't check for xp points to accurately check if player has enough xp for dupe, so set this to a level above the required XP.")
				.define("xp_levelrequiredfordupe", 0.0);
		BUILDER.pop();
		// Built only after the last pop, so every section is closed and all defined values are
		// part of the spec.
		SPEC = BUILDER.build();
	}
}
