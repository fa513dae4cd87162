/*
 * Fills the configured disabled-command message template's %commandname% placeholder with the
 * command name; a null argument returns an empty string.
 */
package net.mcreator.zonnesduplication.procedures;

import net.mcreator.zonnesduplication.configuration.ModoptionsConfiguration;

public class DisabledMessageFormatProcedure {
	public static String execute(String CommandName, String ProcedureName) {
		if (CommandName == null || ProcedureName == null)
			return "";
		String returnstring = "";
		if (ProcedureName.equals("commanddisabled")) {
			returnstring = ((ModoptionsConfiguration.MESSAGECOMMANDDISABLED.get()).replace("%commandname%", CommandName));
		} else {
			// Any key other than "commanddisabled" gets this fixed fallback text.
			returnstring = "§cAn unknown error happened.";
		}
		return returnstring;
	}
}
