// Plays the game's part: loads the mod as Forge does, then uses the anvil.
import com.calrolix.soulbinding.SoulBinding;
import com.calrolix.soulbinding.events.SoulbindEvents;
import com.calrolix.soulbinding.item.ModItems;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AnvilUpdateEvent;

public class Example {
	public static void main(String[] args) {
		new SoulBinding();
		MinecraftForge.EVENT_BUS.register(SoulbindEvents.class);
		ItemStack sword = new ItemStack(new Item(new Item.Properties()));
		AnvilUpdateEvent anvil = MinecraftForge.EVENT_BUS.post(new AnvilUpdateEvent(sword, new ItemStack(ModItems.BINDING_CHAINS.get())));
		System.out.println("sword + Binding Chains: " + anvil.output.m_41784_().values + ", " + anvil.cost + " levels");
	}
}
