/*
 * Collects encoded H.264 video and AAC audio samples from two encoders into in-memory tracks and,
 * once stopped, writes them to one MP4 file at path through isoparser's DefaultMp4Builder.
 * Creating a Muxer starts both encoders with it; each reports its output format through addTrack,
 * and only after the second report is the muxer started. Samples then flow from writeSampleData
 * into that encoder's EncodedTrack, which has its own lock. stop drains and stops the encoders on
 * a new thread, builds the file from the collected samples and then runs the callback on that
 * thread.
 */
package com.obvimex.chimp.media;

import android.annotation.TargetApi;
import android.media.MediaCodec;
import android.media.MediaFormat;

import com.coremedia.iso.boxes.Container;
import com.coremedia.iso.boxes.SampleDescriptionBox;
import com.coremedia.iso.boxes.sampleentry.AudioSampleEntry;
import com.coremedia.iso.boxes.sampleentry.VisualSampleEntry;
import com.googlecode.mp4parser.authoring.AbstractTrack;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Sample;
import com.googlecode.mp4parser.authoring.SampleImpl;
import com.googlecode.mp4parser.authoring.TrackMetaData;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.boxes.mp4.ESDescriptorBox;
import com.googlecode.mp4parser.boxes.mp4.objectdescriptors.AudioSpecificConfig;
import com.googlecode.mp4parser.boxes.mp4.objectdescriptors.DecoderConfigDescriptor;
import com.googlecode.mp4parser.boxes.mp4.objectdescriptors.ESDescriptor;
import com.googlecode.mp4parser.boxes.mp4.objectdescriptors.SLConfigDescriptor;
import com.mp4parser.iso14496.part15.AvcConfigurationBox;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action0;
import timber.log.Timber;

/**
 * Writes one segment: the encoded samples of the video and audio encoders are collected per track,
 * and when the muxer is stopped they are written as an MP4 file with isoparser.
 *
 * The muxer starts once both encoders have reported their output format; encoders that have output
 * before then wait on the muxer's monitor.
 */
@TargetApi(18)
public class Muxer {
    /**
     * Listed in the order of the AAC sampling frequency index, so a rate's position is the index
     * written into the audio config; for example 44100 sits at index 4.
     */
    private static final int[] SAMPLING_FREQUENCIES = {
            96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350
    };

    private final String path;
    private final VideoEncoder videoEncoder;
    private final AudioEncoder audioEncoder;
    /**
     * Keeps tracks in the order their formats arrived, which is the order they are added to the
     * movie; reads and writes of the map hold the muxer's monitor.
     */
    private final Map<BaseEncoder, EncodedTrack> tracks = new LinkedHashMap<>();

    /**
     * Volatile because isStarted and isStopping read these flags without a lock from other
     * threads.
     */
    private volatile boolean started = false;
    private volatile boolean stopping = false;

    public Muxer(String path, VideoEncoder videoEncoder, AudioEncoder audioEncoder) {
        this.path = path;
        this.videoEncoder = videoEncoder;
        this.audioEncoder = audioEncoder;
        // The fields are assigned before the encoders start because start hands out this, and an
        // encoder may call back into addTrack at once.
        videoEncoder.start(this);
        audioEncoder.start(this);
    }

    public boolean isStarted() {
        return started;
    }

    public boolean isStopping() {
        return stopping;
    }

    public void beginFrame() {
        videoEncoder.beginFrame();
    }

    public void endFrame() {
        videoEncoder.endFrame();
    }

    /**
     * A second call from the same encoder replaces its track without raising the count, since the
     * map size stays 1; any call after both tracks are in throws.
     */
    public synchronized void addTrack(BaseEncoder encoder, MediaFormat format) {
        if (started) {
            throw new IllegalStateException("muxer already started");
        }
        tracks.put(encoder, new EncodedTrack(format));
        // Two tracks means one per encoder; notifyAll wakes the encoders waiting on this monitor
        // for the start.
        if (tracks.size() == 2) {
            started = true;
            notifyAll();
        }
    }

    /**
     * Only the map lookup holds the muxer's lock; the append locks just the track, so the two
     * encoders contend only on their own tracks.
     */
    public void writeSampleData(BaseEncoder encoder, ByteBuffer data, MediaCodec.BufferInfo info) {
        EncodedTrack track;
        synchronized (this) {
            track = tracks.get(encoder);
        }
        // An encoder whose format was never added has no track here, so its output fails instead
        // of being dropped.
        if (track == null) {
            throw new IllegalStateException("no track for " + encoder.getClass().getSimpleName());
        }
        track.addSample(data, info);
    }

    /**
     * Ends both encoders and writes the file on a thread of its own; the callback runs there once
     * the file is complete.
     */
    public void stop(final Action0 callback) {
        // Set on the caller's thread before the worker starts, so isStopping is already true while
        // the drain runs.
        stopping = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The video codec is only told about the end of its input by a drain.
                videoEncoder.requestDrain();
                // Video is stopped before audio, and write runs only after both stops return, so
                // it reads the tracks once no more samples are expected.
                videoEncoder.stop();
                audioEncoder.stop();
                try {
                    // A write failure is only logged and the callback still runs, so the callback
                    // alone does not mean the file exists.
                    write();
                } catch (IOException ex) {
                    Timber.e(ex, "Unable to write %s", path);
                }
                if (callback != null) {
                    callback.call();
                }
            }
        }, "Muxer").start();
    }

    private void write() throws IOException {
        Movie movie = new Movie();
        synchronized (this) {
            for (EncodedTrack track : tracks.values()) {
                // A track with no samples is left out of the movie, so a segment with only audio
                // or only video still gets a file.
                if (track.samples.size() > 0) {
                    movie.addTrack(track);
                }
            }
        }
        // With no track left, nothing is written and no file is opened, yet stop still calls the
        // callback.
        if (movie.getTracks().isEmpty()) {
            Timber.e("Nothing was encoded for %s", path);
            return;
        }
        Container container = new DefaultMp4Builder().build(movie);
        // Opening the stream replaces any file already at path; it is closed in the finally block
        // even when writing throws.
        FileOutputStream out = new FileOutputStream(path);
        try {
            container.writeContainer(out.getChannel());
        } finally {
            out.close();
        }
    }

    /**
     * The samples of one encoder, as an isoparser track. Video samples arrive as H.264 in Annex B
     * form and are stored with 4-byte NAL lengths, as MP4 wants them; the codec-specific data of
     * the output format gives the sample description.
     */
    static class EncodedTrack extends AbstractTrack {
        private final MediaFormat format;
        private final boolean video;
        private final long timescale;
        private final List<Sample> samples = new ArrayList<>();
        private final List<Long> timestampsUs = new ArrayList<>();
        private final List<Long> syncSamples = new ArrayList<>();
        private final TrackMetaData trackMetaData = new TrackMetaData();
        private SampleDescriptionBox sampleDescriptionBox;

        EncodedTrack(MediaFormat format) {
            super(format.getString(MediaFormat.KEY_MIME));
            this.format = format;
            this.video = format.getString(MediaFormat.KEY_MIME).startsWith("video/");
            // Video uses a 90000-tick clock; audio ticks once per sample frame, so the format must
            // carry KEY_SAMPLE_RATE.
            this.timescale = video ? 90000 : format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
            trackMetaData.setTimescale(timescale);
            trackMetaData.setCreationTime(new Date());
            trackMetaData.setModificationTime(new Date());
            trackMetaData.setLanguage("eng");
            if (video) {
                trackMetaData.setWidth(format.getInteger(MediaFormat.KEY_WIDTH));
                trackMetaData.setHeight(format.getInteger(MediaFormat.KEY_HEIGHT));
            } else {
                trackMetaData.setVolume(1);
            }
        }

        /**
         * Synchronized against the builder's reads of samples, timestamps and sync entries through
         * the getters below.
         */
        synchronized void addSample(ByteBuffer data, MediaCodec.BufferInfo info) {
            ByteBuffer copy;
            if (video) {
                copy = toLengthPrefixed(data);
                if ((info.flags & MediaCodec.BUFFER_FLAG_SYNC_FRAME) != 0) {
                    // Sync entries are 1-based sample numbers, as the MP4 sync sample table counts
                    // them: a key frame arriving as the first sample is recorded as 1.
                    syncSamples.add((long) samples.size() + 1);
                }
            } else {
                // Audio is copied into a heap buffer so the sample outlives the codec's output
                // buffer; put advances the source's position and flip makes the copy readable from
                // the start.
                copy = ByteBuffer.allocate(data.remaining());
                copy.put(data);
                copy.flip();
            }
            samples.add(new SampleImpl(copy));
            // Timestamps stay in microseconds here and are turned into ticks only in
            // getSampleDurations.
            timestampsUs.add(info.presentationTimeUs);
        }

        @Override
        public synchronized SampleDescriptionBox getSampleDescriptionBox() {
            // Built once on first request and then reused; an unlisted audio sample rate throws at
            // this point, while the builder asks for the description.
            if (sampleDescriptionBox == null) {
                sampleDescriptionBox = new SampleDescriptionBox();
                if (video) {
                    sampleDescriptionBox.addBox(videoSampleEntry());
                } else {
                    sampleDescriptionBox.addBox(audioSampleEntry());
                }
            }
            return sampleDescriptionBox;
        }

        /**
         * Each sample lasts until the next one starts; the last lasts as long as the one before
         * it (or one AAC frame, or one frame at 30 fps, when there is only one).
         */
        @Override
        public synchronized long[] getSampleDurations() {
            long[] durations = new long[samples.size()];
            long elapsedUs = 0;
            long elapsedTicks = 0;
            // Ticks are taken from the running microsecond total and differenced, so rounding
            // never accumulates: at 90000 ticks with timestamps 0, 33333 and 66667, the totals
            // become 2999 and 6000 ticks, giving durations 2999 and 3001, and the last sample
            // copies 3001.
            for (int i = 0; i < durations.length - 1; i++) {
                // A timestamp lower than the one before counts as zero time instead of a negative
                // duration.
                long deltaUs = Math.max(0, timestampsUs.get(i + 1) - timestampsUs.get(i));
                elapsedUs += deltaUs;
                long ticks = elapsedUs * timescale / 1000000L;
                durations[i] = ticks - elapsedTicks;
                elapsedTicks = ticks;
            }
            // With no samples the loop does not run and an empty array is returned.
            if (durations.length > 1) {
                durations[durations.length - 1] = durations[durations.length - 2];
            } else if (durations.length == 1) {
                // 1024 is the sample count of one AAC LC frame; for video, 90000 / 30 gives 3000
                // ticks.
                durations[0] = video ? timescale / 30 : 1024;
            }
            return durations;
        }

        @Override
        public synchronized long[] getSyncSamples() {
            // Returning null leaves the sync sample table out, which MP4 reads as every sample
            // being a sync sample, as all audio samples are.
            if (!video || syncSamples.isEmpty()) {
                return null;
            }
            long[] result = new long[syncSamples.size()];
            for (int i = 0; i < result.length; i++) {
                result[i] = syncSamples.get(i);
            }
            return result;
        }

        @Override
        public TrackMetaData getTrackMetaData() {
            return trackMetaData;
        }

        @Override
        public String getHandler() {
            // The ISO media handler types for video and sound tracks.
            return video ? "vide" : "soun";
        }

        @Override
        public synchronized List<Sample> getSamples() {
            // The builder gets a snapshot taken under the track's lock, not the live list that
            // addSample appends to.
            return Collections.unmodifiableList(new ArrayList<>(samples));
        }

        @Override
        public void close() throws IOException {
        }

        private VisualSampleEntry videoSampleEntry() {
            VisualSampleEntry entry = new VisualSampleEntry(VisualSampleEntry.TYPE3);
            entry.setDataReferenceIndex(1);
            entry.setDepth(24);
            entry.setFrameCount(1);
            entry.setHorizresolution(72);
            entry.setVertresolution(72);
            entry.setWidth(format.getInteger(MediaFormat.KEY_WIDTH));
            entry.setHeight(format.getInteger(MediaFormat.KEY_HEIGHT));

            // MediaCodec's H.264 output format carries the sequence parameter sets in csd-0 and
            // the picture parameter sets in csd-1, with start codes that nalUnits strips.
            List<byte[]> sps = nalUnits(format.getByteBuffer("csd-0"));
            List<byte[]> pps = nalUnits(format.getByteBuffer("csd-1"));
            AvcConfigurationBox avcConfigurationBox = new AvcConfigurationBox();
            avcConfigurationBox.setConfigurationVersion(1);
            // The profile and level bytes are read only when the first SPS has its header plus
            // three bytes; otherwise the box keeps its defaults.
            if (!sps.isEmpty() && sps.get(0).length > 3) {
                // The bytes after the NAL header are profile_idc, the constraint flags and level_idc.
                avcConfigurationBox.setAvcProfileIndication(sps.get(0)[1] & 0xff);
                avcConfigurationBox.setProfileCompatibility(sps.get(0)[2] & 0xff);
                avcConfigurationBox.setAvcLevelIndication(sps.get(0)[3] & 0xff);
            }
            // Three means 4-byte NAL lengths, matching what toLengthPrefixed writes before each
            // unit.
            avcConfigurationBox.setLengthSizeMinusOne(3);
            avcConfigurationBox.setSequenceParameterSets(sps);
            avcConfigurationBox.setPictureParameterSets(pps);
            entry.addBox(avcConfigurationBox);
            return entry;
        }

        private AudioSampleEntry audioSampleEntry() {
            int sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
            int channelCount = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
            AudioSampleEntry entry = new AudioSampleEntry(AudioSampleEntry.TYPE3);
            entry.setDataReferenceIndex(1);
            entry.setChannelCount(channelCount);
            entry.setSampleRate(sampleRate);
            entry.setSampleSize(16);

            AudioSpecificConfig audioSpecificConfig = new AudioSpecificConfig();
            // AAC LC
            audioSpecificConfig.setOriginalAudioObjectType(2);
            audioSpecificConfig.setSamplingFrequencyIndex(samplingFrequencyIndex(sampleRate));
            // Channel counts 1 and 2 equal their AAC channel configuration values.
            audioSpecificConfig.setChannelConfiguration(channelCount);

            DecoderConfigDescriptor decoderConfigDescriptor = new DecoderConfigDescriptor();
            // MPEG-4 audio in an audio stream
            decoderConfigDescriptor.setObjectTypeIndication(0x40);
            decoderConfigDescriptor.setStreamType(5);
            decoderConfigDescriptor.setBufferSizeDB(1536);
            if (format.containsKey(MediaFormat.KEY_BIT_RATE)) {
                decoderConfigDescriptor.setMaxBitRate(format.getInteger(MediaFormat.KEY_BIT_RATE));
                decoderConfigDescriptor.setAvgBitRate(format.getInteger(MediaFormat.KEY_BIT_RATE));
            }
            decoderConfigDescriptor.setAudioSpecificInfo(audioSpecificConfig);

            SLConfigDescriptor slConfigDescriptor = new SLConfigDescriptor();
            // Predefined value 2 is the SL configuration set aside for MP4 files.
            slConfigDescriptor.setPredefined(2);

            ESDescriptor esDescriptor = new ESDescriptor();
            esDescriptor.setEsId(1);
            esDescriptor.setDecoderConfigDescriptor(decoderConfigDescriptor);
            esDescriptor.setSlConfigDescriptor(slConfigDescriptor);

            ESDescriptorBox esDescriptorBox = new ESDescriptorBox();
            esDescriptorBox.setEsDescriptor(esDescriptor);
            entry.addBox(esDescriptorBox);
            return entry;
        }

        /**
         * A linear scan of the table: 48000 returns 3, while a rate such as 47000 matches nothing
         * and throws.
         */
        private static int samplingFrequencyIndex(int sampleRate) {
            for (int i = 0; i < SAMPLING_FREQUENCIES.length; i++) {
                if (SAMPLING_FREQUENCIES[i] == sampleRate) {
                    return i;
                }
            }
            throw new IllegalArgumentException("unsupported AAC sample rate " + sampleRate);
        }

        /**
         * Rewrites an Annex B buffer (NAL units after 00 00 01 or 00 00 00 01 start codes) as
         * NAL units each preceded by its length in 4 bytes.
         */
        private static ByteBuffer toLengthPrefixed(ByteBuffer data) {
            // Example: the bytes 00 00 00 01 x y 00 00 01 z w become two units (x y) and (z w), so
            // the result is 00 00 00 02 x y 00 00 00 02 z w, 12 bytes in all.
            List<byte[]> units = nalUnits(data);
            int size = 0;
            for (byte[] unit : units) {
                size += 4 + unit.length;
            }
            ByteBuffer result = ByteBuffer.allocate(size);
            for (byte[] unit : units) {
                result.putInt(unit.length);
                result.put(unit);
            }
            result.flip();
            return result;
        }

        /**
         * The NAL units of an Annex B buffer, without start codes. A buffer without any start code
         * is taken as one NAL unit. The buffer's position is left unchanged.
         */
        static List<byte[]> nalUnits(ByteBuffer buffer) {
            List<byte[]> units = new ArrayList<>();
            if (buffer == null) {
                return units;
            }
            byte[] bytes = new byte[buffer.remaining()];
            buffer.duplicate().get(bytes);
            int start = -1;
            int i = 0;
            // Scans for 00 00 01 triples; bytes before the first start code belong to no unit and
            // are dropped.
            while (i + 2 < bytes.length) {
                if (bytes[i] == 0 && bytes[i + 1] == 0 && bytes[i + 2] == 1) {
                    if (start >= 0) {
                        int end = i;
                        // A four-byte start code leaves a zero at the end of the unit before it.
                        if (end > start && bytes[end - 1] == 0) {
                            end--;
                        }
                        units.add(copy(bytes, start, end));
                    }
                    // Skipping all three start-code bytes keeps them out of the next unit.
                    i += 3;
                    start = i;
                } else {
                    i++;
                }
            }
            if (start >= 0) {
                // A buffer that ends right after a start code adds no empty unit.
                if (start < bytes.length) {
                    units.add(copy(bytes, start, bytes.length));
                }
            } else if (bytes.length > 0) {
                // Without any start code the whole buffer becomes the only unit, and an empty
                // buffer yields no units at all.
                units.add(bytes);
            }
            return units;
        }

        private static byte[] copy(byte[] bytes, int from, int to) {
            byte[] result = new byte[to - from];
            System.arraycopy(bytes, from, result, 0, result.length);
            return result;
        }
    }
}
