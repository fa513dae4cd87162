/*
 * Picks one of two configured amount-limit error templates by procedure key and fills in the
 * requested amount and configured maximum; unknown keys get fixed fallback text.
 */
package net.mcreator.zonnesduplication.procedures;

import net.mcreator.zonnesduplication.configuration.ModoptionsConfiguration;

public class ErrorMessageFormatProcedure {
	public static String execute(double CommandAmount, String ProcedureName) {
		if (ProcedureName == null)
			return "";
		String returnstring = "";
		if (ProcedureName.equals("dupeamount")) {
			// Pattern "##" keeps no fraction digits and rounds half-even, so amount 12.5 prints
			// "12" and 13.5 prints "14".
			returnstring = ((ModoptionsConfiguration.MESSAGEERRORDUPEAMOUNT.get()).replace("%amount%", new java.text.DecimalFormat("##").format(CommandAmount))
					.replace("%max%", new java.text.DecimalFormat("##").format(Math.round(ModoptionsConfiguration.MAXDUPENUMBER.get()))));
		} else if (ProcedureName.equals("megadupeamount")) {
			returnstring = ((ModoptionsConfiguration.MESSAGEERRORMEGADUPEAMOUNT.get()).replace("%amount%", new java.text.DecimalFormat("##").format(CommandAmount))
					.replace("%max%", new java.text.DecimalFormat("##").format(Math.round(ModoptionsConfiguration.MAXMEGADUPENUMBER.get()))));
		} else {
			returnstring = "§cAn unknown error happened.";
		}
		return returnstring;
	}
}
