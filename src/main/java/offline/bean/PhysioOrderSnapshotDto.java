/*
 * Holds an order snapshot as a list of physiotherapy item entries plus the patient's details,
 * exposed through plain getters and setters.
 */
package offline.bean;

import java.util.List;

public class PhysioOrderSnapshotDto {

    private List<OfflinePhysioOrderSnapshotItemDto> packs;

    private PatientSnapDto patientInfo;

    public List<OfflinePhysioOrderSnapshotItemDto> getPacks() {
        return packs;
    }

    public void setPacks(List<OfflinePhysioOrderSnapshotItemDto> packs) {
        this.packs = packs;
    }

    public PatientSnapDto getPatientInfo() {
        return patientInfo;
    }

    public void setPatientInfo(PatientSnapDto patientInfo) {
        this.patientInfo = patientInfo;
    }
    
}
