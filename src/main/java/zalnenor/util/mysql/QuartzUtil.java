/*
 * Schedules MyKeepA as a Quartz job that fires at once and then every interval seconds, with no
 * end, on a scheduler from StdSchedulerFactory. The job and its trigger share the identity
 * "mySQLSavior" in the group "repeated". Any failure is printed rather than thrown.
 */
package zalnenor.util.mysql;

import org.quartz.JobBuilder;
import org.quartz.JobDetail;
import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.quartz.SchedulerFactory;
import org.quartz.SimpleScheduleBuilder;
import org.quartz.Trigger;
import org.quartz.TriggerBuilder;
import org.quartz.impl.StdSchedulerFactory;

public class QuartzUtil {

    /**
     * The interval is in seconds, so the 25200 passed by MyKeepA gives one run every 7 hours
     * (25200 / 3600).
     */
    public static void repeatJob(int interval) {
        try {
            //1. Criando a fábrica de Schedulers
            SchedulerFactory sFactory = new StdSchedulerFactory();

            //2. Obtendo um agendador
            Scheduler sched = sFactory.getScheduler();

            //3. Criando um JobDetail
            JobDetail job = JobBuilder.newJob(MyKeepA.class)
                    .withIdentity("mySQLSavior", "repeated")
                    .build();

            //4. Criando um Trigger que dispara a cada intervalo, para sempre
            Trigger trigger = TriggerBuilder.newTrigger()
                    .withIdentity("mySQLSavior", "repeated")
                    .startNow()
                    .withSchedule(SimpleScheduleBuilder.simpleSchedule()
                            .withIntervalInSeconds(interval)
                            .repeatForever())
                    .build();

            //5. Pedindo para o agendador iniciar o trigger
            sched.scheduleJob(job, trigger);
            // The trigger only begins firing once the scheduler has started.
            sched.start();
        } catch (SchedulerException ex) {
            ex.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
