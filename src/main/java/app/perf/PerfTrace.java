package app.perf;

import timing.Timer;
import timing.TimerSource;

import proto.SessionProto;
import proto.SessionVerbosity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.perf.config.a_2;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * A named trace holding a session timer and a gauges flag. It is parcelable so it can be passed
 * through an Intent or Bundle.
 */
public class PerfTrace implements Parcelable {
    public static final Parcelable.Creator<PerfTrace> CREATOR = new Parcelable.Creator<PerfTrace>() {
        public PerfTrace createFromParcel(Parcel in) {
            return new PerfTrace(in);
        }

        public PerfTrace[] newArray(int size) {
            return new PerfTrace[size];
        }
    };
    private final Timer session;
    private final String name;
    private boolean gaugesEnabled = false;

    public PerfTrace(String name, TimerSource sessionFactory) {
        this.name = name;
        this.session = sessionFactory.getTime();
    }

    /**
     * Reads fields in the order writeToParcel writes them: name, gauges byte, then timer. Changing
     * either side alone breaks unparcelling.
     */
    private PerfTrace(Parcel in) {
        this.name = in.readString();
        this.gaugesEnabled = in.readByte() != 0;

        this.session = in.readParcelable(Timer.class.getClassLoader());
    }

    /**
     * Returns null, not an empty array, for an empty list. Order is kept, except that the first
     * trace with gauges, searched from index 1, trades places with index 0. Example: [A, B, C]
     * with gauges only on C gives [C, B, A].
     */
    public static SessionProto[] toProtoArray(List<PerfTrace> traceMetrics) {
        if (traceMetrics.isEmpty()) {
            return null;
        }

        SessionProto[] protoArray = new SessionProto[traceMetrics.size()];
        // Making sure the first trace that has gauges is placed first, swapping it
        // with the trace that was at index 0.
        SessionProto traceMetricOneProto = traceMetrics.get(0).toProto();
        boolean isGaugeSwapDone = false;
        for (int i = 1; i < traceMetrics.size(); i++) {
            SessionProto traceMetricProto = traceMetrics.get(i).toProto();
            if (!isGaugeSwapDone && traceMetrics.get(i).hasGauges()) {
                protoArray[0] = traceMetricProto;
                protoArray[i] = traceMetricOneProto;
                isGaugeSwapDone = true;
            } else {
                protoArray[i] = traceMetricProto;
            }
        }

        // No later trace had gauges, so the first trace keeps index 0.
        if (!isGaugeSwapDone) {
            protoArray[0] = traceMetricOneProto;
        }

        return protoArray;
    }

    /**
     * Creates a new {@link PerfTrace} with the dashes removed from the given name
     */
    public static PerfTrace create(String name) {
        // Every dash is removed, so "load-main-screen" becomes "loadmainscreen".
        name = name.replace("-", "");

        PerfTrace trace = new PerfTrace(name, new TimerSource());

        // gaugesEnabled of this trace is set based on if the trace is sampled or not.
        trace.setGaugesEnabled(shouldSample());

        return trace;
    }

    /**
     * Determines whether gauges are collected, based on the configuration and its sampling rate.
     */
    public static boolean shouldSample() {
        a_2 configFlags = a_2.g();

        // Checks the configuration flag to decide.
        if (configFlags.K()) {
            // Math.random() is in [0, 1), so a threshold of 0.25 passes about one call in four and
            // a threshold of 0 never passes.
            return Math.random() < (configFlags.D());
        } else {
            return false;
        }
    }

    /**
     * Converts PerfTrace to its proto form
     */
    public SessionProto toProto() {
        SessionProto.Builder traceBuilder = SessionProto.newBuilder().setName(name);

        // Without gauges the proto carries no verbosity entry at all.
        if (gaugesEnabled) {
            traceBuilder.addSessionVerbosity(SessionVerbosity.GAUGES_AND_SYSTEM_EVENTS);
        }

        return traceBuilder.build();
    }

    public Timer getSession() {
        return session;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isGaugesEnabled() {
        return gaugesEnabled;
    }

    /**
     * Checks if the PerfTrace has exceeded the configured maximum duration in minutes
     */
    public boolean isOverMaxDuration() {
        long durationUs = session.getDurationMicros();
        // toMinutes truncates, so 359,000,000 µs (5 min 59 s) counts as 5. The limit is passed
        // only once whole minutes exceed it.
        return TimeUnit.MICROSECONDS.toMinutes(durationUs) > a_2.g().A();
    }

    /**
     * Check if the trace is enabled for capturing the gauges.
     */
    public boolean hasGauges() {
        return gaugesEnabled;
    }

    public String getName() {
        return name;
    }

    /**
     * Sets whether the trace gauges should be enabled or not
     */
    public void setGaugesEnabled(boolean gaugesEnabled) {
        this.gaugesEnabled = gaugesEnabled;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor.
        dest.writeString(name);
        dest.writeByte((byte) (gaugesEnabled ? 1 : 0));
        dest.writeParcelable(session, 0);
    }
}
