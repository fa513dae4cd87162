/*
 * Each test calls start first. It builds the mod, which writes the options file, fills a fresh
 * dispatcher through the registration event and replaces the player, so both fields belong to that
 * call. Only afterwards can set rewrite option keys or run type a command and return its chat
 * lines. total then sums one item over every slot.
 */
package net.mcreator.zonnesduplication;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.regex.Matcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.bus.EventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/**
 * Starts the mod as the loader does, on a game directory of its own, and types the commands as
 * one player holding a stack in the main hand.
 */
class ZonnesDuplicationModTest {
	@TempDir
	Path gameDirectory;
	private CommandDispatcher<CommandSourceStack> dispatcher;
	private ServerPlayer player;

	/**
	 * This is the name the mod registers its config under, inside config/ of the per-test
	 * temporary directory.
	 */
	private Path options() {
		return gameDirectory.resolve("config/zonnes_duplication-modoptions.toml");
	}

	/**
	 * Slot 0 is the selected slot, so the stack given here is the main-hand item the commands
	 * copy.
	 */
	private void start(Item item, int count, int level) {
		new ZonnesDuplicationMod(new EventBus(), new ModContainer(gameDirectory));
		dispatcher = new CommandDispatcher<>();
		NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
		player = new ServerPlayer();
		player.getInventory().items[0] = new ItemStack(item, count);
		player.experienceLevel = level;
	}

	// Edits one key of the options file that the mod wrote, as a server owner would.
	private void set(String key, String value) throws IOException {
		String text = Files.readString(options());
		// With (?m), ^ and $ match each line. replaceFirst changes only the first line with that
		// key, keeping its indent and " = ". quoteReplacement keeps dollar signs and backslashes
		// in the value literal. A key absent from the file leaves the file unchanged.
		Files.writeString(options(), text.replaceFirst("(?m)^(\\s*" + key + " = ).*$", "$1" + Matcher.quoteReplacement(value)));
	}

	private List<String> run(String command) throws CommandSyntaxException {
		player.messages.clear();
		// Parse errors, such as a negative amount, leave run as CommandSyntaxException instead of
		// chat lines.
		dispatcher.execute(command, new CommandSourceStack(player));
		return player.messages.stream().map(Component::getString).toList();
	}

	/**
	 * Copies spill out of the held slot, so counts are summed over all slots. Stacks dropped
	 * because the inventory was full are not counted.
	 */
	private int total(Item item) {
		int total = 0;
		for (ItemStack stack : player.getInventory().items)
			total += stack.getItem() == item ? stack.getCount() : 0;
		return total;
	}

	@ParameterizedTest
	@CsvSource({"dupe, 96", "d, 96", "megadupe, 128", "md, 128"})
	void eachCommandCopiesTheHeldStack(String command, int afterAmountTwo) throws Exception {
		start(Items.DIAMOND, 16, 0);
		assertEquals(List.of(), run(command));
		assertEquals(32, total(Items.DIAMOND));
		assertEquals(List.of(), run(command + " 2"));
		// 96 is 32 plus two copies of 32, and 128 is 32 doubled twice.
		assertEquals(afterAmountTwo, total(Items.DIAMOND));
	}

	@Test
	void optionsFileIsCompletedOnStartAndEditsApplyToTheNextCommand() throws Exception {
		// A partial file written before start checks that loading keeps the given value and adds
		// the missing keys with their defaults.
		Files.createDirectories(options().getParent());
		Files.writeString(options(), "[limit]\ndupelimit = 2.0\n");
		start(Items.DIAMOND, 1, 0);
		String written = Files.readString(options());
		assertTrue(written.contains("dupelimit = 2.0"), written);
		assertTrue(written.contains("#Default value true, decides whether /md is enabled.\n\tenableshortenedmegadupe = true"), written);
		assertTrue(written.contains("xp_levelrequiredfordupe = 0.0"), written);
		assertEquals(List.of("§cError: Max amount dupeable is 2."), run("dupe 3"));
		set("dupelimit", "3.0");
		// The edit applies to the next command without a restart: 1 held plus 3 copies is 4.
		assertEquals(List.of(), run("dupe 3"));
		assertEquals(4, total(Items.DIAMOND));
	}

	@Test
	void amountAboveTheLimitIsRefusedWithItsMessage() throws Exception {
		start(Items.DIAMOND, 1, 0);
		assertEquals(List.of("§cError: Max amount dupeable is 10."), run("d 10.5"));
		set("errormessagemaxmegadupeamount", "\"Max %max%, asked %amount%\"");
		// %amount% shows 11.6 rounded to 12, and the refusal leaves the single diamond.
		assertEquals(List.of("Max 10, asked 12"), run("md 11.6"));
		assertEquals(1, total(Items.DIAMOND));
		set("errormessagemaxdupeamount", "\"NONE\"");
		assertEquals(List.of(), run("dupe 11"));
		assertEquals(1, total(Items.DIAMOND));
		// The limit itself is allowed.
		run("dupe 10");
		assertEquals(11, total(Items.DIAMOND));
	}

	@Test
	void disabledCommandSendsItsMessageUnlessNone() throws Exception {
		start(Items.DIAMOND, 1, 0);
		set("enablemegadupe", "false");
		assertEquals(List.of("§cThis command is disabled."), run("megadupe 2"));
		set("errormessagecommanddisabled", "\"NONE\"");
		assertEquals(List.of(), run("megadupe"));
		assertEquals(1, total(Items.DIAMOND));
		// /md has its own switch, enableshortenedmegadupe, so it still works: the 1 diamond
		// doubles to 2.
		assertEquals(List.of(), run("md"));
		assertEquals(2, total(Items.DIAMOND));
	}

	@Test
	void experienceBottlesAreRefusedOnlyWhenPrevented() throws Exception {
		start(Items.EXPERIENCE_BOTTLE, 1, 0);
		run("dupe 2");
		assertEquals(3, total(Items.EXPERIENCE_BOTTLE));
		set("preventduplicating_x_pbottles", "true");
		assertEquals(List.of("§cDuplicating XP bottles is not allowed!"), run("dupe 2"));
		assertEquals(List.of("§cDuplicating XP bottles is not allowed!"), run("md"));
		assertEquals(3, total(Items.EXPERIENCE_BOTTLE));
	}

	@Test
	void tooFewLevelsRefusesWithTheCostsAndTakesNothing() throws Exception {
		start(Items.DIAMOND, 1, 10);
		set("xp_levelrequiredfordupe", "5.0");
		set("xp_levelsperdupe", "1.5");
		set("xp_pointsperdupe", "20.0");
		// The amount forms need the required level times the amount, 15 here.
		assertEquals(List.of("§cYou don't have enough XP to duplicate! Duplicating this amount costs 4 XP levels and 60 XP points!"), run("megadupe 3"));
		// A fractional amount is rounded for the costs as for the copies.
		assertEquals(List.of("§cYou don't have enough XP to duplicate! Duplicating this amount costs 4 XP levels and 60 XP points!"), run("md 2.6"));
		// A refusal leaves the stack, the level and the points untouched.
		assertEquals(1, total(Items.DIAMOND));
		assertEquals(10, player.experienceLevel);
		assertEquals(0, player.experiencePoints);
	}

	@Test
	void levelsAndPointsAreTakenForEachCopy() throws Exception {
		start(Items.DIAMOND, 1, 20);
		set("xp_levelsperdupe", "1.5");
		set("xp_pointsperdupe", "20.0");
		// 1.5 levels times 3 is truncated to 4; 60 points are then borrowed from whole levels.
		run("d 3");
		assertEquals(4, total(Items.DIAMOND));
		// 20 - 4 = 16 levels. Taking 60 points then drops to level 15 (-60 + 37 = -23) and to
		// level 14 (-23 + 35 = 12).
		assertEquals(14, player.experienceLevel);
		assertEquals(12, player.experiencePoints);
		// One copy costs 1.5 truncated to 1 level (14 to 13) and 20 points: 12 - 20 borrows level
		// 12's 31 points, leaving 23.
		run("dupe");
		assertEquals(8, total(Items.DIAMOND));
		assertEquals(12, player.experienceLevel);
		assertEquals(23, player.experiencePoints);
		// 2.5 gives round(2.5) = 3 copies and costs 1.5 times 3, so 4 levels, and 60 points.
		run("dupe 2.5");
		// 8 plus three copies of 8 is 32. Levels go 12 - 4 = 8, then 23 - 60 borrows 21 at level 7
		// and 19 at level 6, leaving 3.
		assertEquals(32, total(Items.DIAMOND));
		assertEquals(6, player.experienceLevel);
		assertEquals(3, player.experiencePoints);
	}

	@Test
	void nothingIsTakenWhenNothingIsGiven() throws Exception {
		start(Items.AIR, 0, 20);
		set("xp_levelsperdupe", "1.0");
		set("xp_pointsperdupe", "5.0");
		// An empty hand (air, count 0) charges none of the configured levels or points in any of
		// the four forms.
		run("dupe");
		run("d 2");
		run("megadupe 3");
		run("md");
		assertEquals(20, player.experienceLevel);
		assertEquals(0, player.experiencePoints);
		// A negative amount is refused instead of giving XP back.
		player.getInventory().items[0] = new ItemStack(Items.DIAMOND, 1);
		// doubleArg(0) rejects -2 while parsing, so no procedure runs.
		assertThrows(CommandSyntaxException.class, () -> run("dupe -2"));
		assertEquals(20, player.experienceLevel);
	}

	@Test
	void megaFormsCopyUnstackableItemsLinearlyUnlessTurnedOff() throws Exception {
		start(Items.DIAMOND_SWORD, 1, 0);
		run("megadupe 3");
		// With the default guard on, an unstackable item gains one copy per unit of amount: 1 + 3
		// = 4.
		assertEquals(4, total(Items.DIAMOND_SWORD));
		set("enableunstackableitemanti-megadupe", "false");
		run("md 3");
		// With the guard off, an amount of 3 adds 7 (1 + 2 + 4, as doubling the one held sword
		// three times would), so 4 becomes 11.
		assertEquals(11, total(Items.DIAMOND_SWORD));
	}
}
