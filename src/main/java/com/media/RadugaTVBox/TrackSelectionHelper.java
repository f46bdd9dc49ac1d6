/*
 * Builds and drives a dialog for choosing the tracks of one ExoPlayer renderer. show reads the
 * renderer's track groups, works out which groups allow multi-track selection, copies the
 * selector's current disabled flag and override, and builds the views. Row clicks change only the
 * local rendererDisabled and override fields and refresh the checks through updateCheckStates.
 * Only the OK button writes them back to the DefaultTrackSelector, so cancel discards them. show
 * must run before any click, since the views and handlers read the state it sets.
 */
package com.media.RadugaTVBox;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.RendererCapabilities;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.RandomTrackSelection;

import java.util.Arrays;

final class TrackSelectionHelper implements View.OnClickListener, DialogInterface.OnClickListener {
    private static final ExoTrackSelection.Factory randomFactory = new RandomTrackSelection.Factory();
    private MappingTrackSelector.MappedTrackInfo mappedInfo;
    private int rendererIndex;
    private TrackGroupArray trackGroups;
    /**
     * Per group, true when a selection factory was given, the renderer reports adaptive support
     * and the group has more than one track; such groups get multiple-choice rows and may hold
     * multi-track overrides.
     */
    private boolean[] trackGroupsAdaptive;
    private boolean rendererDisabled;
    /**
     * Pending override. When null and the renderer is not disabled, the selector's default choice
     * applies.
     */
    private DefaultTrackSelector.SelectionOverride override;
    private final DefaultTrackSelector trackSelector;
    private final ExoTrackSelection.Factory selectionFactory;
    private CheckedTextView disabledCheckbox;
    private CheckedTextView defaultCheckbox;
    private CheckedTextView randomCheckbox;
    /**
     * Indexed by group and then track, matching trackGroups, so updateCheckStates can walk it in
     * step with the override.
     */
    private CheckedTextView[][] trackViews;

    public TrackSelectionHelper(DefaultTrackSelector trackSelector, ExoTrackSelection.Factory selectionFactory) {
        this.trackSelector = trackSelector;
        this.selectionFactory = selectionFactory;
    }

    @SuppressLint("InflateParams")
    private View buildTrackViews(Context context) {
        boolean utilsFlag = AppUtils.unusedFlag;
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.track_selection_dialog, null);
        ViewGroup root = (ViewGroup) rootView.findViewById(R.id.root);
        // Resolves the theme's selectableItemBackground so rows show press feedback; the
        // TypedArray is recycled right after its one value is read.
        TypedArray attrs = context.getTheme().obtainStyledAttributes(new int[]{android.R.attr.selectableItemBackground});
        int selectableItemBackgroundResourceId = attrs.getResourceId(0, 0);
        attrs.recycle();
        this.disabledCheckbox = (CheckedTextView) inflater.inflate(android.R.layout.simple_list_item_single_choice, root, false);
        this.disabledCheckbox.setBackgroundResource(selectableItemBackgroundResourceId);
        this.disabledCheckbox.setText(R.string.selection_disabled);
        this.disabledCheckbox.setFocusable(true);
        this.disabledCheckbox.setOnClickListener(this);
        root.addView(this.disabledCheckbox);
        this.defaultCheckbox = (CheckedTextView) inflater.inflate(android.R.layout.simple_list_item_single_choice, root, false);
        this.defaultCheckbox.setBackgroundResource(selectableItemBackgroundResourceId);
        this.defaultCheckbox.setText(R.string.selection_default);
        this.defaultCheckbox.setFocusable(true);
        this.defaultCheckbox.setOnClickListener(this);
        root.addView(inflater.inflate(R.layout.list_divider, root, false));
        root.addView(this.defaultCheckbox);
        boolean haveSupportedTracks = false;
        this.trackViews = new CheckedTextView[this.trackGroups.length][];

        for (int groupIndex = 0; groupIndex < this.trackGroups.length; ++groupIndex) {
            TrackGroup group = this.trackGroups.get(groupIndex);
            boolean adaptiveSupported = this.trackGroupsAdaptive[groupIndex];
            haveSupportedTracks |= adaptiveSupported;
            this.trackViews[groupIndex] = new CheckedTextView[group.length];
            if (utilsFlag) {
                return rootView;
            }

            for (int trackIndex = 0; trackIndex < group.length; ++trackIndex) {
                if (trackIndex == 0) {
                    root.addView(inflater.inflate(R.layout.list_divider, root, false));
                }

                int trackViewLayoutId = adaptiveSupported
                        ? android.R.layout.simple_list_item_multiple_choice
                        : android.R.layout.simple_list_item_single_choice;
                CheckedTextView trackView = (CheckedTextView) inflater.inflate(trackViewLayoutId, root, false);
                trackView.setBackgroundResource(selectableItemBackgroundResourceId);
                trackView.setText(TrackNameFormatter.describeFormat(group.getFormat(trackIndex)));
                if (this.mappedInfo.getTrackSupport(this.rendererIndex, groupIndex, trackIndex) == C.FORMAT_HANDLED) {
                    trackView.setFocusable(true);
                    trackView.setTag(Pair.create(groupIndex, trackIndex));
                    trackView.setOnClickListener(this);
                    if (utilsFlag) {
                        trackView.setFocusable(false);
                        trackView.setEnabled(false);
                    }
                } else {
                    trackView.setFocusable(false);
                    trackView.setEnabled(false);
                }

                this.trackViews[groupIndex][trackIndex] = trackView;
                root.addView(trackView);
                if (utilsFlag) {
                    break;
                }
            }
        }

        this.updateCheckStates();
        return rootView;
    }

    /**
     * The disabled row is checked when the renderer is disabled, and the default row when it is
     * enabled with no override. A track row is checked when the override names its group and
     * contains its index. The random row is enabled only for an override of more than one track.
     */
    private void updateCheckStates() {
        boolean utilsFlag = AppUtils.unusedFlag;
        this.disabledCheckbox.setChecked(this.rendererDisabled);
        this.defaultCheckbox.setChecked(!this.rendererDisabled && this.override == null);

        for (int groupIndex = 0; groupIndex < this.trackViews.length; ++groupIndex) {

            for (int trackIndex = 0; trackIndex < this.trackViews[groupIndex].length; ++trackIndex) {
                this.trackViews[groupIndex][trackIndex].setChecked(this.override != null && this.override.groupIndex == groupIndex && this.override.containsTrack(trackIndex));
                if (utilsFlag) {
                    break;
                }
            }

            if (utilsFlag) {
                break;
            }
        }

        if (this.randomCheckbox != null) {
            boolean enableRandomCheckBox = !this.rendererDisabled && this.override != null && this.override.length > 1;
            this.randomCheckbox.setEnabled(enableRandomCheckBox);
            this.randomCheckbox.setFocusable(enableRandomCheckBox);
            if (enableRandomCheckBox) {
                this.randomCheckbox.setChecked(!this.rendererDisabled);
            }
        }

    }

    /**
     * Replaces the pending override with one for the given group and tracks.
     */
    private void applyOverride(int groupIndex, int[] tracks, boolean enableRandomAdaptation) {
        this.override = new DefaultTrackSelector.SelectionOverride(groupIndex, tracks);
    }

    /**
     * Returns the override's tracks without trackIndex, one shorter; for example, removing 2 from
     * [0, 2, 3] gives [0, 3]. trackIndex must occur exactly once. onClick calls this only when the
     * override holds more than one track, so the result is never empty.
     */
    private static int[] removeTrack(DefaultTrackSelector.SelectionOverride override, int trackIndex) {
        boolean utilsFlag = AppUtils.unusedFlag;
        int[] tracks = new int[override.length - 1];
        int i = 0;
        int trackCount = 0;

        while (i < tracks.length + 1) {
            int[] overrideTracks = override.tracks;
            if (utilsFlag) {
                tracks = overrideTracks;
                break;
            }

            int overrideTrack = overrideTracks[i];
            if (overrideTrack != trackIndex) {
                tracks[trackCount++] = overrideTrack;
            }

            ++i;
            if (utilsFlag) {
                break;
            }
        }

        return tracks;
    }

    /**
     * Appends trackIndex at the end without reordering; for example, [0, 3] plus 1 gives [0, 3,
     * 1]. onClick adds only tracks whose row is unchecked, so no index repeats.
     */
    private static int[] addTrack(DefaultTrackSelector.SelectionOverride override, int trackIndex) {
        int[] overrideTracks = override.tracks;
        int[] tracks = Arrays.copyOf(overrideTracks, overrideTracks.length + 1);
        tracks[tracks.length - 1] = trackIndex;
        return tracks;
    }

    public void show(Activity activity, CharSequence title, MappingTrackSelector.MappedTrackInfo mappedTrackInfo, int rendererIndex) {
        boolean utilsFlag = AppUtils.unusedFlag;
        this.mappedInfo = mappedTrackInfo;
        this.rendererIndex = rendererIndex;
        // Track groups, the adaptive flags and the current parameters are captured here and used
        // by every later click.
        this.trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex);
        this.trackGroupsAdaptive = new boolean[this.trackGroups.length];

        for (int groupIndex = 0; groupIndex < this.trackGroups.length; ++groupIndex) {
            this.trackGroupsAdaptive[groupIndex] = this.selectionFactory != null && mappedTrackInfo.getAdaptiveSupport(rendererIndex, groupIndex, false) != RendererCapabilities.ADAPTIVE_NOT_SUPPORTED && this.trackGroups.get(groupIndex).length > 1;
            if (utilsFlag) {
                break;
            }
        }

        this.rendererDisabled = this.trackSelector.getParameters().getRendererDisabled(rendererIndex);
        this.override = this.trackSelector.getParameters().getSelectionOverride(rendererIndex, this.trackGroups);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // Views are inflated with the builder's themed context. OK applies the changes, and cancel
        // has no listener, so it only closes the dialog.
        builder.setTitle(title).setView(this.buildTrackViews(builder.getContext())).setPositiveButton(android.R.string.ok, this).setNegativeButton(android.R.string.cancel, null).create().show();
    }

    /**
     * The disabled flag is written first. Then either the pending override is set, or, when there
     * is none, every override for this renderer is cleared. Each call builds on the parameters the
     * previous call left.
     */
    public void onClick(DialogInterface dialog, int which) {
        this.trackSelector.setParameters(this.trackSelector.buildUponParameters().setRendererDisabled(this.rendererIndex, this.rendererDisabled));
        if (this.override != null) {
            this.trackSelector.setParameters(this.trackSelector.buildUponParameters().setSelectionOverride(this.rendererIndex, this.trackGroups, this.override));
            if (!AppUtils.unusedFlag) {
                return;
            }
        }

        this.trackSelector.setParameters(this.trackSelector.buildUponParameters().clearSelectionOverrides(this.rendererIndex));
    }

    /**
     * The disabled and default rows both clear the override. A track row in a non-adaptive group,
     * with no override, or in a different group replaces the override with that single track.
     * Otherwise it toggles the track within the current override.
     */
    public void onClick(View view) {
        boolean utilsFlag = AppUtils.unusedFlag;
        if (view == this.disabledCheckbox) {
            this.rendererDisabled = true;
            this.override = null;
        } else if (view == this.defaultCheckbox) {
            this.rendererDisabled = false;
            this.override = null;
        } else if (view == this.randomCheckbox) {
            this.applyOverride(this.override.groupIndex, this.override.tracks, !this.randomCheckbox.isChecked());
        } else {
            this.rendererDisabled = false;
            Pair<Integer, Integer> tag = (Pair) view.getTag();
            int groupIndex = tag.first;
            int trackIndex = tag.second;
            if (!this.trackGroupsAdaptive[groupIndex] || this.override == null || this.override.groupIndex != groupIndex) {
                this.override = new DefaultTrackSelector.SelectionOverride(groupIndex, trackIndex);
            } else {
                // CheckedTextView does not toggle itself on click, so isChecked still shows
                // whether the track was selected before this click.
                boolean isEnabled = ((CheckedTextView) view).isChecked();
                int overrideLength = this.override.length;
                if (isEnabled) {
                    // Unchecking the last selected track disables the renderer rather than leaving
                    // an empty override; for example, [0] with track 0 clicked gives no override
                    // and a disabled renderer.
                    if (overrideLength == 1) {
                        this.override = null;
                        this.rendererDisabled = true;
                    } else {
                        this.applyOverride(groupIndex, removeTrack(this.override, trackIndex), this.randomCheckbox != null && this.randomCheckbox.isChecked());
                        if (utilsFlag) {
                            this.applyOverride(groupIndex, addTrack(this.override, trackIndex), this.randomCheckbox != null && this.randomCheckbox.isChecked());
                        }
                    }
                } else {
                    this.applyOverride(groupIndex, addTrack(this.override, trackIndex), this.randomCheckbox != null && this.randomCheckbox.isChecked());
                }
            }
        }

        this.updateCheckStates();
    }
}
