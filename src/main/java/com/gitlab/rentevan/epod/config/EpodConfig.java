/*
 * The constructor hands a fresh builder to the subclass's init, then builds the spec. Init runs
 * before subclass field initializers, so fields it sets must have none.
 */
package com.gitlab.rentevan.epod.config;

import net.neoforged.neoforge.common.ModConfigSpec;

public abstract class EpodConfig {
    private final ModConfigSpec spec;

    protected EpodConfig() {
        var builder = new ModConfigSpec.Builder();
        init(builder);
        this.spec = builder.build();
    }

    protected abstract void init(ModConfigSpec.Builder builder);

    public ModConfigSpec getSpec() {
        return spec;
    }
}
