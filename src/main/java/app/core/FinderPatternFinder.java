/*
 * Confirms candidate finder-pattern centers in a BitMatrix by cross-checking a horizontal run
 * vertically. findPatternInRow takes three run lengths from a row, measures the matching runs up
 * and down the center column, and tests them with isCandidate against the expected module size. A
 * center seen for the first time is stored in possibleCenters and null is returned; a later
 * sighting close to a stored center returns the two averaged. The stateCounts scratch array is
 * shared by every call, so calls must not overlap.
 */
package app.core;

import com.google.zxing.common.BitMatrix;

import java.util.ArrayList;

public final class FinderPatternFinder {
    public final int[] stateCounts;

    public final BitMatrix image;
    public final int patternRows;
    public final ArrayList possibleCenters;
    public final int patternCols;
    public final int modules;
    public final int moduleSize;
    public final float moduleSizeFloat;

    public FinderPatternFinder(BitMatrix bitMatrix, int expectedModuleCount, int moduleCountStep, int pixelStep, int pixelCandidates, float moduleSize) {
        super();
        this.image = bitMatrix;
        this.possibleCenters = new ArrayList(5);
        this.patternRows = expectedModuleCount;
        this.patternCols = moduleCountStep;
        this.modules = pixelStep;
        this.moduleSize = pixelCandidates;
        this.moduleSizeFloat = moduleSize;
        this.stateCounts = new int[3];
    }

    /**
     * Each of the three counts must differ from moduleSizeFloat by less than half of it; with a
     * size of 4, counts of 3, 4 and 5 pass while 6 fails.
     */
    public final boolean isCandidate(int[] stateCounts) {
        float moduleSize = this.moduleSizeFloat;
        float maxVariance = moduleSize / 2.0f;
        for(int index = 0; index < 3; ++index) {
            if(Math.abs(moduleSize - ((float)stateCounts[index])) >= maxVariance) {
                return false;
            }
        }
        return true;
    }

    /**
     * startX is used as the row and startY as the column where the third run ends.
     */
    public final FinderPattern findPatternInRow(int startX, int startY, int[] outStateCounts) {
        int leftCount = outStateCounts[0];
        int middleCount = outStateCounts[1];
        int rightCount = outStateCounts[2];
        int totalCount = leftCount + middleCount + rightCount;
        // The center column is the middle of the second run: with startY 30 and runs of 4, 4 and 4
        // it is 30 - 4 - 2 = 24.
        float centerX = startY - rightCount - middleCount / 2.0f;
        int column = (int)centerX;
        // Any vertical run longer than twice the middle horizontal run stops the check.
        int maxCount = middleCount * 2;
        BitMatrix bitMatrix = this.image;
        int height = bitMatrix.getHeight();
        int[] stateCounts = this.stateCounts;
        stateCounts[0] = 0;
        stateCounts[1] = 0;
        stateCounts[2] = 0;
        // Cross-check vertically: walk up from the row, then down.
        int upRow;
        // Dark pixels from the start row upward fill slot 1, then light pixels above them fill
        // slot 0; downward, dark pixels add to slot 1 and light pixels below fill slot 2.
        for(upRow = startX; upRow >= 0 && bitMatrix.get(column, upRow); --upRow) {
            int count = stateCounts[1];
            if(count > maxCount) {
                break;
            }
            stateCounts[1] = count + 1;
        }
        float centerY = Float.NaN;
        if(upRow >= 0 && stateCounts[1] <= maxCount) {
            for(; upRow >= 0 && !bitMatrix.get(column, upRow); --upRow) {
                int count = stateCounts[0];
                if(count > maxCount) {
                    break;
                }
                stateCounts[0] = count + 1;
            }
            if(stateCounts[0] <= maxCount) {
                int downRow;
                for(downRow = startX + 1; downRow < height && bitMatrix.get(column, downRow); ++downRow) {
                    int count = stateCounts[1];
                    if(count > maxCount) {
                        break;
                    }
                    stateCounts[1] = count + 1;
                }
                // Reaching the bottom edge during the downward dark run fails the check.
                if(downRow != height && stateCounts[1] <= maxCount) {
                    for(; downRow < height && !bitMatrix.get(column, downRow); ++downRow) {
                        int count = stateCounts[2];
                        if(count > maxCount) {
                            break;
                        }
                        stateCounts[2] = count + 1;
                    }
                    int bottomCount = stateCounts[2];
                    // The vertical total must be within 40% of the horizontal one: with a
                    // horizontal total of 12, a difference of 4 passes since 4 * 5 = 20 < 24,
                    // while 5 gives 25 and fails.
                    if(bottomCount <= maxCount && Math.abs(stateCounts[0] + stateCounts[1] + bottomCount - totalCount) * 5 < totalCount * 2 && this.isCandidate(stateCounts)) {
                        centerY = downRow - stateCounts[2] - stateCounts[1] / 2.0f;
                    }
                }
            }
        }
        if(!Float.isNaN(centerY)) {
            float estimatedModuleSize = (outStateCounts[0] + outStateCounts[1] + outStateCounts[2]) / 3.0f;
            ArrayList centers = this.possibleCenters;
            for(Object item : centers) {
                FinderPattern center = (FinderPattern)item;
                if(Math.abs(centerY - center.y) <= estimatedModuleSize) {
                    float existingX = center.x;
                    if(Math.abs(centerX - existingX) <= estimatedModuleSize) {
                        float existingSize = center.moduleSize;
                        float sizeDifference = Math.abs(estimatedModuleSize - existingSize);
                        // Sizes match when they differ by at most 1 or by at most the stored size;
                        // otherwise the search moves on to the next stored center.
                        if(!(sizeDifference <= 1.0f) && !(sizeDifference <= existingSize)) {
                            continue;
                        }
                        float combinedX = (existingX + centerX) / 2.0f;
                        float combinedY = (center.y + centerY) / 2.0f;
                        // The merged result is returned without being added to possibleCenters.
                        return new FinderPattern(combinedX, combinedY, (existingSize + estimatedModuleSize) / 2.0f);
                    }
                }
            }
            centers.add(new FinderPattern(centerX, centerY, estimatedModuleSize));
        }
        return null;
    }
}
