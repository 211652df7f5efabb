/*
 * Fabric client entry point. It registers the client packet receivers and adds the split-texture
 * model ids to model loading. It binds the backstab particle type to its factory, registers the
 * item renderers, and hooks the client tick handler to the end of every client tick.
 */
package com.yourname.longsword.fabric.client;

import com.yourname.longsword.LongSwordClient;
import com.yourname.longsword.LongSwordNetworking;
import com.yourname.longsword.client.particle.BackstabThrustParticle;
import com.yourname.longsword.client.render.SplitTextureItemRenderer;
import com.yourname.longsword.client.render.SplitTextureModelAssets;
import com.yourname.longsword.particle.ModParticleTypes;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.model.loading.v1.ModelLoadingPlugin;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;

@Environment(EnvType.CLIENT)
public final class LongSwordModFabricClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        LongSwordNetworking.registerClientReceivers();
        ModelLoadingPlugin.register(context -> context.addModels(SplitTextureModelAssets.allModelIds()));
        ParticleFactoryRegistry.getInstance().register(ModParticleTypes.BACKSTAB_THRUST.get(),
                BackstabThrustParticle.Factory::new);
        SplitTextureItemRenderer.registerAll();
        // Runs once per client tick, after that tick's own processing.
        ClientTickEvents.END_CLIENT_TICK.register(LongSwordClient::handleClientTick);
    }
}
