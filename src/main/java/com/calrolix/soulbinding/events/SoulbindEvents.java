/*
 * Forge game-event handlers behind soulbinding. When a player dies, the drop list goes to
 * SoulboundHelper.retainDrops, and on the death clone the stored items go to the new player. An
 * anvil with Binding Chains marks items with the soulbindingSoulboundItems tag, which tooltips
 * then display. Binding Chains reach players through configurable villager and wandering trader
 * offers, chance drops from witches, evokers and piglin brutes, and hostile mobs that take chains
 * lying near them into the off hand. Every setting is read from ConfigHandler.SETTINGS when its
 * event fires.
 */
package com.calrolix.soulbinding.events;

import com.calrolix.soulbinding.SoulBinding;
import com.calrolix.soulbinding.item.ModItems;
import com.calrolix.soulbinding.item.items.BindingChains;
import com.calrolix.soulbinding.util.ConfigHandler;
import com.calrolix.soulbinding.util.SoulboundHelper;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.WaterAnimal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Evoker;
import net.minecraft.world.entity.monster.Witch;
import net.minecraft.world.entity.monster.piglin.PiglinBrute;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.event.village.WandererTradesEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = SoulBinding.MOD_ID)
public class SoulbindEvents {
    /**
     * High priority lets retainDrops see the player's drop list before normal-priority listeners
     * do; non-player deaths are ignored.
     */
    @SubscribeEvent(priority = EventPriority.HIGH)
    public static void retrievalEvent(LivingDropsEvent event) {
        if (event.getEntity() instanceof Player player) {
            SoulboundHelper.getOrCreateSoulboundHelper(player).retainDrops(event.getDrops());
        }
    }

    @SubscribeEvent
    public static void itemTransferEvent(PlayerEvent.Clone event) {
        // Only clones caused by a death move items; other clones do nothing here.
        if (event.isWasDeath()) {
            Player oldPlayer = event.getOriginal();
            Player newPlayer = event.getEntity();

            // Stored drops are looked up on the original player first and on the new player only
            // if the original holds none; in both branches the new player receives them.
            if (SoulboundHelper.hasStoredDrops(oldPlayer)) {
                SoulboundHelper.getOrCreateSoulboundHelper(oldPlayer).transferItems(newPlayer);
            } else if (SoulboundHelper.hasStoredDrops(newPlayer)) {
                SoulboundHelper.getOrCreateSoulboundHelper(newPlayer).transferItems(newPlayer);
            }
        }
    }

    @SubscribeEvent
    public static void anvilEvent(AnvilUpdateEvent event) {
        ItemStack left = event.getLeft();
        ItemStack right = event.getRight();

        // With Binding Chains in the right slot, the XP cost comes from anvilCost, and a material
        // cost of 1 consumes one chain whatever the stack size.
        if (right.m_150930_(ModItems.BINDING_CHAINS.get())) {
            event.setCost(ConfigHandler.SETTINGS.anvilCost.get());
            event.setMaterialCost(1);

            // The output is built from the left stack, and its tag gets the
            // soulbindingSoulboundItems key set to true, the key that tooltips reads; the type of
            // the left item is not checked.
            ItemStack out = left.m_41777_();
            out.m_41784_().m_128379_("soulbindingSoulboundItems", true);
            event.setOutput(out);
        }
    }

    @SubscribeEvent
    public static void tooltips(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();
        // A stack whose tag is null is skipped before the key is read.
        CompoundTag tag = stack.m_41783_();

        if (tag != null && tag.m_128471_("soulbindingSoulboundItems")) {
            // Screen.m_96638_ picks between the .desc translation and the short one; both lines
            // are gold.
            if (Screen.m_96638_()) {
                event.getToolTip().add(Component.m_237115_("tooltip.soulbinding.soulbound.desc").m_130940_(ChatFormatting.GOLD));

            } else {
                event.getToolTip().add(Component.m_237115_("tooltip.soulbinding.soulbound").m_130940_(ChatFormatting.GOLD));
            }
        }
    }

    @SubscribeEvent
    public static void tradeEvent(VillagerTradesEvent event){
        VillagerProfession profession = event.getType();

        // Each profession that sellsChains accepts gets one Binding Chains offer at the configured
        // level. If sellItem is not a valid id or names no registered item, no trade is added.
        if(sellsChains(profession)){
            // trades is keyed by villager level, and the configured level selects the list that
            // receives the offer.
            Int2ObjectMap<List<VillagerTrades.ItemListing>> trades = event.getTrades();
            int level = ConfigHandler.SETTINGS.sellLevel.get();
            int sellCost = ConfigHandler.SETTINGS.sellCost.get();
            ItemStack buyItem = new ItemStack(ModItems.BINDING_CHAINS.get(), 1);
            int maxSales = ConfigHandler.SETTINGS.sellMax.get();
            ResourceLocation resourceLocation = ResourceLocation.m_135820_(ConfigHandler.SETTINGS.sellItem.get());

            if(resourceLocation != null) {
                Item costItem = ForgeRegistries.ITEMS.getValue(resourceLocation);

                if(costItem != null) {
                    // Each offer asks sellCost of costItem for one chain, allows maxSales uses,
                    // and has 0 XP and a 0 price multiplier. The values are captured when the
                    // event fires, so later config changes do not alter these listings.
                    trades.get(level).add((entity, rand) -> new MerchantOffer(new ItemStack(costItem, sellCost), buyItem, maxSales, 0, 0f));
                }
            }
        }
    }

    @SubscribeEvent
    public static void wanderingTradeEvent(WandererTradesEvent event){
        // The offer needs the wanderingTrader flag and a resolvable item; the rare and generic
        // flags then add it independently, so it can appear in both pools, in one, or in neither.
        if(ConfigHandler.SETTINGS.wanderingTrader.get()) {
            int sellCost = ConfigHandler.SETTINGS.wanderingTradersellCost.get();
            ItemStack buyItem = new ItemStack(ModItems.BINDING_CHAINS.get(), 1);
            int maxSales = ConfigHandler.SETTINGS.wanderingTradersellMax.get();
            ResourceLocation resourceLocation = ResourceLocation.m_135820_(ConfigHandler.SETTINGS.wanderingTradersellItem.get());

            if (resourceLocation != null) {
                Item costItem = ForgeRegistries.ITEMS.getValue(resourceLocation);

                if (costItem != null) {
                    if (ConfigHandler.SETTINGS.wanderingTraderRare.get()) {
                        event.getRareTrades().add((entity, rand) -> new MerchantOffer(new ItemStack(costItem, sellCost), buyItem, maxSales, 0, 0f));
                    }

                    if (ConfigHandler.SETTINGS.wanderingTraderGeneric.get()) {
                        event.getGenericTrades().add((entity, rand) -> new MerchantOffer(new ItemStack(costItem, sellCost), buyItem, maxSales, 0, 0f));
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public static void livingDeathEvent(LivingDeathEvent event){
        LivingEntity livingEntity = event.getEntity();

        // Each check compares a new draw from the entity's random source against its own config
        // chance with <=, so a chance of 1.0 or more always drops chains; an entity matches at
        // most one of the three types.
        if(livingEntity instanceof Witch && livingEntity.m_217043_().m_188501_() <= ConfigHandler.SETTINGS.witchDropChance.get().floatValue()){
            dropChains(livingEntity.m_9236_(), livingEntity.m_20183_());
        }

        if(livingEntity instanceof Evoker && livingEntity.m_217043_().m_188501_() <= ConfigHandler.SETTINGS.evokerDropChance.get().floatValue()){
            dropChains(livingEntity.m_9236_(), livingEntity.m_20183_());
        }

        if(livingEntity instanceof PiglinBrute && livingEntity.m_217043_().m_188501_() <= ConfigHandler.SETTINGS.bruteDropChance.get().floatValue()){
            dropChains(livingEntity.m_9236_(), livingEntity.m_20183_());
        }
    }

    @SubscribeEvent
    public static void livingTickEvent(LivingEvent.LivingTickEvent event) {
        LivingEntity living = event.getEntity();

        // Only mobs that are not an Animal, WaterAnimal or Villager qualify, and bindMobs is read
        // after this type test.
        if(living instanceof Mob mob && (!(living instanceof Animal) && !(living instanceof WaterAnimal) && !(living instanceof Villager))) {
            if (ConfigHandler.SETTINGS.bindMobs.get()) {
                // Item entities are gathered from the mob's level, using the mob's box widened by
                // 2.0.
                List<ItemEntity> entityList = mob.m_9236_().m_45976_(ItemEntity.class, mob.m_20191_().m_82400_(2.0));

                if (!entityList.isEmpty()) {
                    // One item entity, at an index below the list size, is examined per tick. With
                    // three nearby items each has a one-in-three chance, and a non-chain pick ends
                    // the attempt until the next tick.
                    ItemEntity itemEntity = entityList.get(mob.m_217043_().m_188503_(entityList.size()));

                    // A successful pickup gives the mob a new single chain in its off hand, a drop
                    // chance for that slot taken from bindMobsDropChance, and a hidden effect with
                    // duration -1 and amplifier 10. The ground entity is then discarded, so a
                    // ground stack of several chains is removed whole while the mob gets one.
                    if (itemEntity.m_32055_().m_41720_() instanceof BindingChains && mob.m_21206_().m_41619_()) {
                        mob.m_21008_(InteractionHand.OFF_HAND, new ItemStack(ModItems.BINDING_CHAINS.get()));
                        mob.m_21409_(EquipmentSlot.OFFHAND, ConfigHandler.SETTINGS.bindMobsDropChance.get().floatValue());
                        mob.m_7292_(new MobEffectInstance(MobEffects.f_19597_, -1, 10, false, false, false));
                        itemEntity.m_142687_(Entity.RemovalReason.DISCARDED);
                    }
                }
            }
        }
    }

    /**
     * Each of twelve professions is paired with one config flag; any other profession, or one
     * whose flag is off, returns false.
     */
    public static boolean sellsChains(VillagerProfession profession){
        if(profession == VillagerProfession.f_35586_ && ConfigHandler.SETTINGS.armorer.get()){
            return true;
        } else if(profession == VillagerProfession.f_35587_ && ConfigHandler.SETTINGS.butcher.get()){
            return true;
        } else if(profession == VillagerProfession.f_35588_ && ConfigHandler.SETTINGS.cartographer.get()){
            return true;
        } else if(profession == VillagerProfession.f_35589_ && ConfigHandler.SETTINGS.cleric.get()){
            return true;
        } else if(profession == VillagerProfession.f_35590_ && ConfigHandler.SETTINGS.farmer.get()){
            return true;
        } else if(profession == VillagerProfession.f_35591_ && ConfigHandler.SETTINGS.fisherman.get()){
            return true;
        } else if(profession == VillagerProfession.f_35592_ && ConfigHandler.SETTINGS.fletcher.get()){
            return true;
        } else if(profession == VillagerProfession.f_35593_ && ConfigHandler.SETTINGS.leatherworker.get()){
            return true;
        } else if(profession == VillagerProfession.f_35595_ && ConfigHandler.SETTINGS.mason.get()){
            return true;
        } else if(profession == VillagerProfession.f_35597_ && ConfigHandler.SETTINGS.shepherd.get()){
            return true;
        } else if(profession == VillagerProfession.f_35598_ && ConfigHandler.SETTINGS.toolsmith.get()){
            return true;
        } else if(profession == VillagerProfession.f_35599_ && ConfigHandler.SETTINGS.weaponsmith.get()){
            return true;
        } else{
            return false;
        }
    }

    /**
     * Spawns one chain item at the block position, offset by 0.5 on the first and third
     * coordinates to sit at the horizontal centre; nothing is spawned when f_46443_ is set.
     */
    public static void dropChains(Level world, BlockPos pos) {
        if (!world.f_46443_) {
            world.m_7967_(new ItemEntity(world, pos.m_123341_() + 0.5f, pos.m_123342_(), pos.m_123343_() + 0.5f, new ItemStack(ModItems.BINDING_CHAINS.get())));
        }
    }
}
