// Stand-in for Minecraft's World: the client world and the entities in it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1937 {

	public final List<class_1309> entities = new ArrayList<>();

	/**
	 * The only world here is the client's.
	 */
	public boolean method_8608() {return true;}
}
