/*
 * Supplies a kotlinx.serialization descriptor for PlatformFile, built once in the static
 * initializer under the serial name io.github.vinceglb.filekit.PlatformFile. Before building it,
 * the initializer checks that the name is not blank and that no built-in serializer already uses
 * it. If either check fails, it calls m with an explanatory message and the descriptor stays null.
 * getDescriptor simply hands back that shared value.
 */
package io.github.vinceglb.filekit;

import androidx.compose.ui.platform.ViewCompositionStrategy$DisposeOnDetachedFromWindowOrReleasedFromPool$$ExternalSyntheticLambda0;
import androidx.emoji2.text.flatbuffer.Table;

import java.util.Iterator;

import kotlin.collections.builders.MapBuilder$KeysItr;
import kotlin.collections.builders.MapBuilderValues;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;
import kotlin.text.StringsKt__IndentKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind$INT;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;
import kotlinx.serialization.internal.PrimitivesKt;

public final class PlatformFileSerializer implements KSerializer {
    public static final PlatformFileSerializer INSTANCE = new PlatformFileSerializer();
    /**
     * Set once during class initialization and may be null when a check fails; it is the only
     * value getDescriptor returns.
     */
    public static final PrimitiveSerialDescriptor descriptor;

    static {
        PrimitiveKind$INT kind = PrimitiveKind$INT.INSTANCE$8;
        PrimitiveSerialDescriptor created = null;
        // rejects blank serial names and names already used by a built-in serializer
        checks: {
            if (!StringsKt.isBlank("io.github.vinceglb.filekit.PlatformFile")) {
                // Scans every built-in serializer and compares its descriptor's serial name with
                // this one.
                Iterator iterator = ((MapBuilderValues) PrimitivesKt.BUILTIN_SERIALIZERS.values()).iterator();
                while (((Table) iterator).hasNext()) {
                    KSerializer serializer = (KSerializer) ((MapBuilder$KeysItr) iterator).next();
                    if ("io.github.vinceglb.filekit.PlatformFile".equals(serializer.getDescriptor().getSerialName())) {
                        ViewCompositionStrategy$DisposeOnDetachedFromWindowOrReleasedFromPool$$ExternalSyntheticLambda0.m(StringsKt__IndentKt.trimIndent("\n                The name of serial descriptor should uniquely identify associated serializer.\n                For serial name io.github.vinceglb.filekit.PlatformFile there already exists "
                                + Reflection.getOrCreateKotlinClass(serializer.getClass()).getSimpleName()
                                + ".\n                Please refer to SerialDescriptor documentation for additional information.\n            "));
                        // Leaving the labeled block here skips the constructor call below, so
                        // created stays null.
                        break checks;
                    }
                }
                // Reached only when the whole scan finds no clash.
                created = new PrimitiveSerialDescriptor("io.github.vinceglb.filekit.PlatformFile", kind);
            } else {
                ViewCompositionStrategy$DisposeOnDetachedFromWindowOrReleasedFromPool$$ExternalSyntheticLambda0.m("Blank serial names are prohibited");
            }
        }
        descriptor = created;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
