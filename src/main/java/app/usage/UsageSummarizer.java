/*
 * Condenses a SparseIntArray of counts keyed by an integer into three totals, and lets two such
 * totals be differenced field by field. summarize reads only the first array of the input and
 * returns zeros when the input or that array is null.
 */
package app.usage;

import android.util.SparseIntArray;

public abstract class UsageSummarizer {
    public static class UsageTotals {
        int total;
        int over16;
        int over700;

        public UsageTotals(int total, int over16, int over700) {
            this.total = total;
            this.over16 = over16;
            this.over700 = over700;
        }

        /**
         * Each field is subtracted independently and the result can be negative; for example, (10,
         * 7, 2) minus (12, 4, 2) gives (-2, 3, 0).
         */
        public UsageTotals subtract(UsageTotals usageTotals) {
            int newTotal = total - usageTotals.getTotal();
            int newOver16 = over16 - usageTotals.getOver16();
            int newOver700 = over700 - usageTotals.getOver700();
            return new UsageTotals(newTotal, newOver16, newOver700);
        }

        public int getOver700() {
            return over700;
        }

        public int getOver16() {
            return over16;
        }

        public int getTotal() {
            return total;
        }
    }

    // Sums the counts of the first array, also counting those whose key is above 16 and above 700.
    public static UsageTotals summarize(SparseIntArray[] squidUsage) {
        int total = 0;
        int over700 = 0;
        int over16 = 0;
        if(squidUsage != null && squidUsage[0] != null) {
            SparseIntArray temp = squidUsage[0];
            for(int i=0;i<temp.size();i++) {
                int precision = temp.keyAt(i);
                int count = temp.valueAt(i);
                total = total + count;
                // The two tests are independent, so a key above 700 counts toward both totals. For
                // example, entries {10:3, 20:5, 800:2} give total 10, over16 7 and over700 2.
                if(precision > 700) {
                    over700 += count;
                }
                if(precision > 16) {
                    over16 += count;
                }
            }
        }
        return new UsageTotals(total, over16, over700);
    }
}
